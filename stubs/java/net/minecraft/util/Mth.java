// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.util;

/** Math helpers. */
public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float TWO_PI = (float) (Math.PI * 2);
	public static final float HALF_PI = (float) (Math.PI / 2);
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);
	public static final float RAD_TO_DEG = (float) (180 / Math.PI);

	private Mth() {
	}

	/**
	 * Exact Math.sin and Math.cos here, unlike Minecraft, which reads a precomputed table, so
	 * results can differ slightly in the low digits.
	 */
	public static float sin(float v) {
		return (float) Math.sin(v);
	}

	public static float cos(float v) {
		return (float) Math.cos(v);
	}

	public static float sin(double v) {
		return (float) Math.sin(v);
	}

	public static float cos(double v) {
		return (float) Math.cos(v);
	}

	public static float sqrt(float v) {
		return (float) Math.sqrt(v);
	}

	public static int floor(float v) {
		return (int) Math.floor(v);
	}

	public static int floor(double v) {
		return (int) Math.floor(v);
	}

	public static int ceil(float v) {
		return (int) Math.ceil(v);
	}

	public static int ceil(double v) {
		return (int) Math.ceil(v);
	}

	public static int clamp(int v, int min, int max) {
		return Math.min(Math.max(v, min), max);
	}

	public static long clamp(long v, long min, long max) {
		return Math.min(Math.max(v, min), max);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static double clamp(double v, double min, double max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float lerp(float t, float a, float b) {
		return a + t * (b - a);
	}

	public static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	public static float wrapDegrees(float v) {
		float f = v % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public static double wrapDegrees(double v) {
		double f = v % 360.0;
		if (f >= 180.0)
			f -= 360.0;
		if (f < -180.0)
			f += 360.0;
		return f;
	}

	public static float rotLerp(float t, float a, float b) {
		return a + t * wrapDegrees(b - a);
	}

	public static float approachDegrees(float from, float to, float step) {
		float d = wrapDegrees(to - from);
		return from + clamp(d, -step, step);
	}

	/**
	 * Here this just steps current toward target, unlike Minecraft, which returns target minus the
	 * clamped difference: current 100, target 0, max 30 gives 70 here but 30 there.
	 */
	public static float rotateIfNecessary(float current, float target, float max) {
		return approachDegrees(current, target, max);
	}

	public static double lengthSquared(double x, double y) {
		return x * x + y * y;
	}

	public static double length(double x, double y) {
		return Math.sqrt(x * x + y * y);
	}

	public static double lengthSquared(double x, double y, double z) {
		return x * x + y * y + z * z;
	}

	public static double length(double x, double y, double z) {
		return Math.sqrt(lengthSquared(x, y, z));
	}

	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static float nextFloat(RandomSource random, float min, float max) {
		return min >= max ? min : random.nextFloat() * (max - min) + min;
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	public static float abs(float v) {
		return Math.abs(v);
	}

	public static int abs(int v) {
		return Math.abs(v);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float inverseLerp(float v, float a, float b) {
		return (v - a) / (b - a);
	}

	public static double inverseLerp(double v, double a, double b) {
		return (v - a) / (b - a);
	}

	public static int hsvToRgb(float h, float s, float v) {
		return java.awt.Color.HSBtoRGB(h, s, v) & 0xFFFFFF;
	}

	public static float frac(float v) {
		return v - floor(v);
	}

	public static double frac(double v) {
		return v - Math.floor(v);
	}

	public static int sign(double v) {
		return v == 0 ? 0 : v > 0 ? 1 : -1;
	}

	public static float degreesDifference(float a, float b) {
		return wrapDegrees(b - a);
	}

	public static float degreesDifferenceAbs(float a, float b) {
		return Math.abs(degreesDifference(a, b));
	}

	public static double square(double v) {
		return v * v;
	}

	public static float square(float v) {
		return v * v;
	}

	public static int square(int v) {
		return v * v;
	}
}
