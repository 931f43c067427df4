/*
 * Lets a player capture allied mobs into an item stack and release them later, keeping everything
 * in the stack's custom data. Right-clicking a living entity whose display name matches an ally
 * name saves it, removes it from the world and starts a 35-second cooldown. Using the item in the
 * air tries to spawn each stored entity around the player. The handlers share three keys in that
 * tag: StoredAllies, CooldownUntil as an absolute game tick, and the one-shot JustStored flag,
 * which makes the next use call return early so the click that captured a mob does not also
 * release it. All changes happen on the server.
 */
package net.mcreator.hostilecivilization.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class AlliesBallItem extends Item {

    /**
     * Matched as case-insensitive substrings of the display name, so a mob named "Harkon" or
     * "unfriendly guard" also counts as an ally.
     */
    private static final List<String> ALLY_NAMES = List.of("Friendly", "Harko");
    /**
     * 700 ticks, stored as an absolute game time rather than a countdown, so it runs out even
     * while the item sits unused.
     */
    private static final int COOLDOWN_TICKS = 35 * 20; // 35 seconds in ticks

    public AlliesBallItem() {
        super(new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.EPIC));
    }

    /**
     * Returns a copy of the stack's custom data, or an empty tag when there is none; edits only
     * take effect once they are passed back through saveTag.
     */
    private static CompoundTag getTag(ItemStack stack) {
        CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return data.copyTag();
    }

    /**
     * Replaces the whole custom-data component with the given tag, so callers must pass the full
     * tag read by getTag plus their changes.
     */
    private static void saveTag(ItemStack stack, CompoundTag tag) {
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static boolean isAlly(String entityName) {
        String nameLower = entityName.toLowerCase();
        for (String allyName : ALLY_NAMES) {
            if (nameLower.contains(allyName.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing key means no cooldown; otherwise the item stays blocked until the level's game
     * time reaches the stored tick.
     */
    private static boolean isOnCooldown(CompoundTag tag, Level level) {
        if (!tag.contains("CooldownUntil")) {
            return false;
        }
        long cooldownUntil = tag.getLong("CooldownUntil");
        return level.getGameTime() < cooldownUntil;
    }

    /**
     * Integer division truncates: 699 ticks left shows as 34s, and 19 ticks left shows as 0s even
     * though isOnCooldown still reports true.
     */
    private static long getRemainingCooldownSeconds(CompoundTag tag, Level level) {
        if (!tag.contains("CooldownUntil")) {
            return 0;
        }
        long cooldownUntil = tag.getLong("CooldownUntil");
        long remaining = cooldownUntil - level.getGameTime();
        return Math.max(0, remaining / 20);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Client calls go straight to success, so all tag edits and spawning happen on the
        // server's copy of the stack.
        if (!level.isClientSide()) {
            CompoundTag tag = getTag(stack);

            // If we just stored an entity, don't spawn it
            if (tag.contains("JustStored")) {
                tag.remove("JustStored");
                saveTag(stack, tag);
                return InteractionResultHolder.success(stack);
            }

            // Check cooldown
            if (isOnCooldown(tag, level)) {
                long seconds = getRemainingCooldownSeconds(tag, level);
                player.sendSystemMessage(Component.literal(
                        "§cAllies Ball is on cooldown! " + seconds + "s remaining."));
                return InteractionResultHolder.fail(stack);
            }

            // Retrieve stored entities - EXTRACTION MODE
            if (tag.contains("StoredAllies")) {
                // Type 10 asks for compound entries; a list stored with another type comes back
                // empty and is reported as an empty ball.
                net.minecraft.nbt.ListTag storedAllies = tag.getList("StoredAllies", 10);

                // Ends without touching the tag or the cooldown.
                if (storedAllies.isEmpty()) {
                    player.sendSystemMessage(Component.literal("§cAllies Ball is empty!"));
                    return InteractionResultHolder.fail(stack);
                }

                // Spawn all stored entities; entries that cannot be loaded stay in the ball
                ListTag notReleased = new ListTag();
                // Each entry is spawned on its own, so one failing entry does not stop the rest.
                for (int i = 0; i < storedAllies.size(); i++) {
                    CompoundTag entityTag = storedAllies.getCompound(i);

                    try {
                        // Charger l'entité depuis le CompoundTag recursif
                        net.minecraft.world.entity.Entity entity = net.minecraft.world.entity.EntityType
                                .loadEntityRecursive(entityTag, level, e -> e);

                        // A null result means no entity could be built from the saved data; the
                        // entry is kept for a later release.
                        if (entity != null) {
                            // Add some random offset so they don't stack
                            double offsetX = (Math.random() * 4.0) - 2.0;
                            double offsetZ = (Math.random() * 4.0) - 2.0;

                            // Offsets fall in [-2, 2) on X and Z, so entities land within a 4x4
                            // area centred on the player, one block above the feet.
                            entity.setPos(
                                    player.getX() + offsetX,
                                    player.getY() + 1.0,
                                    player.getZ() + offsetZ);
                            // Random yaw, so released mobs face different directions.
                            entity.setYRot((float) (Math.random() * 360.0));

                            // Joining resets the configured stats and health, so the saved health
                            // is restored afterwards.
                            level.addFreshEntity(entity);

                            // Restore health if saved
                            if (entity instanceof LivingEntity livingEntity) {
                                // getFloat yields 0 for a missing key, so entries without
                                // SavedHealth keep whatever health the entity has after joining.
                                float savedHp = entityTag.getFloat("SavedHealth");
                                if (savedHp > 0) {
                                    livingEntity.setHealth(savedHp);
                                }
                            }
                        } else {
                            notReleased.add(entityTag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while loading or adding also keeps the entry, and the
                        // stack trace goes to standard error.
                        notReleased.add(entityTag);
                    }
                }

                // Clear released entries from storage and reset cooldown
                if (notReleased.isEmpty()) {
                    tag.remove("StoredAllies");
                } else {
                    tag.put("StoredAllies", notReleased);
                }
                // Release always clears the cooldown, so the ball can capture again straight away.
                tag.remove("CooldownUntil");
                saveTag(stack, tag);

                player.sendSystemMessage(Component.literal("§aAllies have been released!"));
            } else {
                // With no StoredAllies key the player only gets a message, but the method still
                // returns success.
                player.sendSystemMessage(Component.literal("§cAllies Ball is empty!"));
            }
        }
        return InteractionResultHolder.success(stack);
    }

    // Interaction avec d'autres entités (Clic droit sur une entité)
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target,
            InteractionHand hand) {
        // The ally test uses the target's display name text, so a name tag can make any mob
        // qualify, or stop it from qualifying.
        if (!player.level().isClientSide()) {
            String entityName = target.getName().getString();

            // Non-allies get a message and the method returns PASS; the use the client follows
            // a PASS with is then swallowed like the one after a capture (JustStored).
            if (isAlly(entityName) && !(target instanceof Player)) {
                // Re-obtenir le stack réel avec le hand correct
                ItemStack realStack = player.getItemInHand(hand);
                // Reads from the stack in the given hand and writes back to that same stack, so
                // the capture lands on the item the player is holding.
                CompoundTag tag = getTag(realStack);

                // Check cooldown
                if (isOnCooldown(tag, player.level())) {
                    long seconds = getRemainingCooldownSeconds(tag, player.level());
                    player.sendSystemMessage(Component.literal(
                            "§cAllies Ball is on cooldown! " + seconds + "s remaining."));
                    // FAIL leaves the target in the world and the tag unchanged.
                    return InteractionResult.FAIL;
                }

                net.minecraft.nbt.ListTag storedAllies;
                // New captures are appended, so repeated captures after each cooldown gather
                // several entities in one ball.
                if (tag.contains("StoredAllies")) {
                    storedAllies = tag.getList("StoredAllies", 10);
                } else {
                    storedAllies = new net.minecraft.nbt.ListTag();
                }

                // Sauvegarder l'entité Recursive
                CompoundTag entityTag = new CompoundTag();
                // save writes the entity's full data, including its type id, which
                // loadEntityRecursive needs to rebuild it on release; SavedHealth is added
                // alongside.
                target.save(entityTag);
                entityTag.putFloat("SavedHealth", target.getHealth());
                storedAllies.add(entityTag);
                tag.put("StoredAllies", storedAllies);

                // Mark that we just stored an entity
                tag.putBoolean("JustStored", true);

                // Set cooldown
                long cooldownUntil = player.level().getGameTime() + COOLDOWN_TICKS;
                // Absolute tick: for example, game time 1000 gives CooldownUntil 1700.
                tag.putLong("CooldownUntil", cooldownUntil);

                // Sauvegarder dans le stack réel
                saveTag(realStack, tag);

                // IMPORTANT: Discard l'entité du monde
                target.discard();

                // 700 / 20 gives 35 for the message.
                long seconds = COOLDOWN_TICKS / 20;
                player.sendSystemMessage(
                        Component.literal("§a" + entityName + " has been stored in the Allies Ball!"));
                player.sendSystemMessage(Component.literal("§eAllies Ball is on cooldown for " + seconds + " seconds."));

                return InteractionResult.SUCCESS;
            } else {
                // This branch covers both failed name matches and Player targets, so a player
                // whose name matches an ally name also gets this message.
                player.sendSystemMessage(Component.literal("§cThis is not your ally! (" + entityName + ")"));
                CompoundTag tag = getTag(player.getItemInHand(hand));
                tag.putBoolean("JustStored", true);
                saveTag(player.getItemInHand(hand), tag);
            }
        }
        // The client side always reaches PASS without changes.
        return InteractionResult.PASS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // Counts every list entry, including ones kept after a failed release.
        CompoundTag tag = getTag(stack);

        // Afficher nombre d'alliés stockés
        if (tag.contains("StoredAllies")) {
            int count = tag.getList("StoredAllies", 10).size();
            tooltipComponents.add(Component.literal("§7Allies inside: §e" + count));
        } else {
            tooltipComponents.add(Component.literal("§7Allies Ball is empty"));
        }
    }
}
