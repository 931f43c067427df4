package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.procedures.KidnappedVillagerRightClickedOnEntityProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * A villager held by the factions. It does not trade: right-clicking it frees it, and its
 * procedure pays the player (twelve coins and a golden apple), thanks him and removes it. Raids
 * leave it out of the villagers they count, kill and target.
 */
public class KidnappedVillagerEntity extends Villager {
	public KidnappedVillagerEntity(EntityType<KidnappedVillagerEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		KidnappedVillagerRightClickedOnEntityProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this, player);
		return InteractionResult.sidedSuccess(this.level().isClientSide());
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Villager.createAttributes().add(Attributes.MAX_HEALTH, 20).add(Attributes.ATTACK_DAMAGE, 1);
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
