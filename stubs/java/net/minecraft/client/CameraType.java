// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client;

/** The point of view: first person, third person from behind, or third person facing the player. */
public enum CameraType {
	FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

	public boolean isFirstPerson() {
		return this == FIRST_PERSON;
	}

	public boolean isMirrored() {
		return this == THIRD_PERSON_FRONT;
	}
}
