/*
 * Turns the item into a structure finder. Using it plays a radar sound, puts the item on a
 * 15-second cooldown and, after an 80-tick delay, tells the player where the nearest of five mod
 * structures is. For each structure the delayed task asks the chunk generator for the nearest
 * location. It then scans heights at that X and Z for a valid structure start so it can report the
 * centre of its bounding box, and falls back to X and Z alone if none is found. Each structure
 * gets its own chat message: found, not found or an error.
 */
package net.mcreator.hostilecivilization.item;

import com.mojang.datafixers.util.Pair;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class RadarItem extends Item {

    public RadarItem() {
        super(new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
        // The success holder is built first and reused as the return value once the use goes
        // ahead.
        InteractionResultHolder<ItemStack> ar = InteractionResultHolder.success(entity.getItemInHand(hand));
        ItemStack itemstack = ar.getObject();

        // Check cooldown
        if (entity.getCooldowns().isOnCooldown(this))
            return InteractionResultHolder.pass(itemstack);

        // This position is used only for the sound; the search later reads the player's position
        // when the task runs.
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();

        // Play sound on server
        if (!world.isClientSide()) {
            // On the server, playSound with the player as first argument plays for nearby players
            // other than that one, while the client branch plays it locally for the user, so each
            // player hears it once.
            world.playSound(
                    entity,
                    BlockPos.containing(x, y, z),
                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:radarsound")),
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F);
        } else {
            world.playLocalSound(
                    x,
                    y,
                    z,
                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:radarsound")),
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F,
                    false);
        }

        // Add 15s cooldown
        entity.getCooldowns().addCooldown(this, 300);

        // Delay structure search by 4 seconds (80 ticks)
        HostileCivilizationMod.queueServerWork(80, () -> {
            // The task searches only when world is a ServerLevel, so on a client level it does
            // nothing.
            if (world instanceof ServerLevel serverLevel) {
                // Read when the task runs, 80 ticks after use, so moving during the delay shifts
                // the search centre.
                BlockPos playerPos = entity.blockPosition();

                // Liste des structures à chercher
                String[] structures = {
                        "hostile_civilization:burrowerbase_1",
                        "hostile_civilization:burrowerbase_2",
                        "hostile_civilization:burrowerbase_3",
                        "hostile_civilization:burrowerbase_4",
                        "hostile_civilization:giant_hole"
                };

                // Searched in array order, giving one message per entry and five messages per use.
                for (String structureName : structures) {
                    try {
                        ResourceKey<Structure> structureKey = ResourceKey.create(
                                Registries.STRUCTURE,
                                ResourceLocation.parse(structureName));

                        // registryOrThrow and getHolderOrThrow throw when the key is absent; the
                        // catch below turns that into an error message for that entry only.
                        Holder<Structure> structureHolder = serverLevel.registryAccess()
                                .registryOrThrow(Registries.STRUCTURE)
                                .getHolderOrThrow(structureKey);

                        // Search radius 100 around playerPos; a null result means no match within
                        // range.
                        Pair<BlockPos, Holder<Structure>> result = serverLevel.getChunkSource().getGenerator()
                                .findNearestMapStructure(
                                        serverLevel,
                                        HolderSet.direct(structureHolder),
                                        playerPos,
                                        100,
                                        false);

                        if (result != null) {
                            BlockPos chunkPos = result.getFirst();

                            // Chercher la position Y exacte
                            BlockPos.MutableBlockPos searchPos = new BlockPos.MutableBlockPos(chunkPos.getX(), 0,
                                    chunkPos.getZ());
                            BlockPos actualPos = null;

                            // Tries up to 385 heights from -64 to 320 and stops at the first one
                            // inside a valid start; the bounding-box centre can differ in X and Z
                            // from the generator's reported position.
                            for (int checkY = -64; checkY <= 320; checkY++) {
                                searchPos.setY(checkY);
                                StructureStart structureStart = serverLevel.structureManager().getStructureAt(searchPos,
                                        structureHolder.value());
                                if (structureStart.isValid()) {
                                    actualPos = structureStart.getBoundingBox().getCenter();
                                    break;
                                }
                            }

                            // If no height gave a valid start, only X and Z are reported, with ~
                            // for Y.
                            if (actualPos != null) {
                                // Splitting on the colon leaves the path, for example giant_hole.
                                entity.sendSystemMessage(
                                        Component.literal("\u00a76Structure found: \u00a7e" + structureName.split(":")[1]
                                                + " \u00a76at \u00a7e[" + actualPos.getX() + ", " + actualPos.getY()
                                                + ", " + actualPos.getZ() + "]"));
                            } else {
                                entity.sendSystemMessage(
                                        Component.literal("\u00a76Structure found: \u00a7e" + structureName.split(":")[1]
                                                + " \u00a76at \u00a7e[" + chunkPos.getX() + ", ~, " + chunkPos.getZ()
                                                + "]"));
                            }
                        } else {
                            entity.sendSystemMessage(
                                    Component.literal("\u00a7cStructure not found: \u00a7e" + structureName.split(":")[1]));
                        }
                    } catch (Exception e) {
                        entity.sendSystemMessage(Component.literal(
                                "\u00a7cError while searching: \u00a7e" + structureName.split(":")[1]));
                    }
                }
            }
        });

        // Success is returned on both sides once the cooldown and the delayed search are set up.
        return ar;
    }
}
