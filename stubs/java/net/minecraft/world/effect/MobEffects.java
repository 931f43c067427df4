// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** The vanilla effects the mod names, registered under minecraft:<name>. */
public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751)
			.addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.speed"), 0.2, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 9154528)
			.addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.slowness"), -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
	/**
	 * Effects registered by category and colour alone have no modifiers or behaviour here, while
	 * in vanilla several do, such as haste and mining fatigue changing attack speed and hunger
	 * adding exhaustion.
	 */
	public static final Holder<MobEffect> DIG_SPEED = register("haste", MobEffectCategory.BENEFICIAL, 14270531);
	public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue", MobEffectCategory.HARMFUL, 4866583);
	public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 16762624)
			.addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.strength"), 3.0, AttributeModifier.Operation.ADD_VALUE));
	/**
	 * Neither instant effect is swapped for undead targets as in vanilla, and
	 * applyInstantenousEffect ignores its source entities and health scale, so a splash of harm
	 * deals plain magic damage at full strength.
	 */
	public static final Holder<MobEffect> HEAL = register("instant_health", new Instant(MobEffectCategory.BENEFICIAL, 16262179, (e, a) -> e.heal(Math.max(4 << a, 0))));
	public static final Holder<MobEffect> HARM = register("instant_damage", new Instant(MobEffectCategory.HARMFUL, 11101546, (e, a) -> e.hurt(e.damageSources().magic(), 6 << a)));
	public static final Holder<MobEffect> JUMP = register("jump_boost", MobEffectCategory.BENEFICIAL, 16646020);
	public static final Holder<MobEffect> CONFUSION = register("nausea", MobEffectCategory.HARMFUL, 5578058);
	public static final Holder<MobEffect> REGENERATION = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace("regeneration"),
			new Periodic(MobEffectCategory.BENEFICIAL, 13458603, 50, (e, a) -> {
				if (e.getHealth() < e.getMaxHealth())
					e.heal(1.0F);
			}));
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL, 9520880);
	public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", MobEffectCategory.BENEFICIAL, 16750848);
	public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing", MobEffectCategory.BENEFICIAL, 10017472);
	public static final Holder<MobEffect> INVISIBILITY = register("invisibility", MobEffectCategory.BENEFICIAL, 16185078);
	public static final Holder<MobEffect> BLINDNESS = register("blindness", MobEffectCategory.HARMFUL, 2039587);
	public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", MobEffectCategory.BENEFICIAL, 12779366);
	public static final Holder<MobEffect> HUNGER = register("hunger", MobEffectCategory.HARMFUL, 5797459);
	public static final Holder<MobEffect> WEAKNESS = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376)
			.addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.weakness"), -4.0, AttributeModifier.Operation.ADD_VALUE));
	public static final Holder<MobEffect> POISON = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace("poison"),
			new Periodic(MobEffectCategory.HARMFUL, 8889187, 25, (e, a) -> {
				if (e.getHealth() > 1.0F)
					e.hurt(e.damageSources().magic(), 1.0F);
			}));
	public static final Holder<MobEffect> WITHER = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace("wither"),
			new Periodic(MobEffectCategory.HARMFUL, 7561558, 40, (e, a) -> e.hurt(e.damageSources().wither(), 1.0F)));
	public static final Holder<MobEffect> GLOWING = register("glowing", MobEffectCategory.NEUTRAL, 9740385);
	public static final Holder<MobEffect> LEVITATION = register("levitation", MobEffectCategory.HARMFUL, 13565951);
	public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", MobEffectCategory.BENEFICIAL, 15978425);
	/**
	 * Vanilla absorption also raises the maximum absorption attribute and ends once the absorption
	 * is used up; this stub does neither.
	 */
	public static final Holder<MobEffect> ABSORPTION = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 2445989) {
		@Override
		public void onEffectStarted(LivingEntity entity, int amplifier) {
			entity.setAbsorptionAmount(Math.max(entity.getAbsorptionAmount(), 4 * (1 + amplifier)));
		}
	});

	private static Holder<MobEffect> register(String id, MobEffectCategory category, int color) {
		return register(id, new MobEffect(category, color));
	}

	private static Holder<MobEffect> register(String id, MobEffect effect) {
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), effect);
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.withDefaultNamespace(path);
	}

	/** An effect that acts once, when added. */
	private static class Instant extends MobEffect {
		private final java.util.function.BiConsumer<LivingEntity, Integer> action;

		Instant(MobEffectCategory category, int color, java.util.function.BiConsumer<LivingEntity, Integer> action) {
			super(category, color);
			this.action = action;
		}

		@Override
		public boolean isInstantenous() {
			return true;
		}

		@Override
		public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			action.accept(entity, amplifier);
			return true;
		}
	}

	/** An effect that acts every (interval >> amplifier) ticks. */
	private static class Periodic extends MobEffect {
		private final int interval;
		private final java.util.function.BiConsumer<LivingEntity, Integer> action;

		Periodic(MobEffectCategory category, int color, int interval, java.util.function.BiConsumer<LivingEntity, Integer> action) {
			super(category, color);
			this.interval = interval;
			this.action = action;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			int i = interval >> amplifier;
			return i <= 0 || duration % i == 0;
		}

		@Override
		public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			action.accept(entity, amplifier);
			return true;
		}
	}
}
