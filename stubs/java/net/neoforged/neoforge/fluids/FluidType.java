// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.fluids;

/** NeoForge's fluid properties: light, density, temperature, viscosity. */
public class FluidType {
	public static final FluidType EMPTY = new FluidType(Properties.create());
	private final Properties properties;

	public FluidType(Properties properties) {
		this.properties = properties;
	}

	public int getLightLevel() {
		return properties.lightLevel;
	}

	public int getDensity() {
		return properties.density;
	}

	public int getTemperature() {
		return properties.temperature;
	}

	public int getViscosity() {
		return properties.viscosity;
	}

	/** The settings a fluid type is built with. */
	public static final class Properties {
		int lightLevel, density = 1000, temperature = 300, viscosity = 1000;

		public static Properties create() {
			return new Properties();
		}

		public Properties lightLevel(int v) {
			lightLevel = v;
			return this;
		}

		public Properties density(int v) {
			density = v;
			return this;
		}

		public Properties temperature(int v) {
			temperature = v;
			return this;
		}

		public Properties viscosity(int v) {
			viscosity = v;
			return this;
		}

		/**
		 * This and the other flag, scale, rarity and sound setters below ignore their argument in
		 * this stub and return the same Properties, while NeoForge stores each value for the built
		 * fluid type to report.
		 */
		public Properties canConvertToSource(boolean v) {
			return this;
		}

		public Properties canSwim(boolean v) {
			return this;
		}

		public Properties canDrown(boolean v) {
			return this;
		}

		public Properties canExtinguish(boolean v) {
			return this;
		}

		public Properties canHydrate(boolean v) {
			return this;
		}

		public Properties canPushEntity(boolean v) {
			return this;
		}

		public Properties motionScale(double v) {
			return this;
		}

		public Properties fallDistanceModifier(float v) {
			return this;
		}

		public Properties supportsBoating(boolean v) {
			return this;
		}

		public Properties rarity(net.minecraft.world.item.Rarity v) {
			return this;
		}

		public Properties sound(net.neoforged.neoforge.common.SoundAction action, net.minecraft.sounds.SoundEvent sound) {
			return this;
		}
	}
}
