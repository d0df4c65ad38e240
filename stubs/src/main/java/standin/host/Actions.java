// The stand-in's host: reads the player's actions, one a line, and performs them.
package standin.host;

import java.util.Comparator;
import java.util.Locale;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * A line starting with "/" is a command typed in chat. Otherwise: tick N | press KEY | hold KEY |
 * release KEY | sneak on|off | look PITCH | give ITEM [n] | use | useblock [BLOCK [x y z]] | summon TYPE [x y z] |
 * spawn TYPE [n] | food N | attack ID|nearest | kill ID | breed ID ID | travel | cheats on|off | render | tooltip | show ID|player | stop.
 * Blank lines and lines starting with "#" are skipped.
 */
final class Actions {
    private final Host host;
    /** The player's command permission level: the world's "Allow Cheats", 4 when on (the default), 0 when off. */
    private int permission = 4;

    Actions(Host host) {
        this.host = host;
    }

    void perform(String line) {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        host.out.println("> " + line);
        try {
            if (line.startsWith("/")) {
                command(line);
            } else {
                action(line.split("\\s+"));
            }
        } catch (Exception | LinkageError | AssertionError e) {
            host.out.println("[error] " + line + ": " + e);
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t != e) {
                    host.out.println("  caused by " + t);
                }
                for (StackTraceElement frame : t.getStackTrace()) {
                    if (frame.getClassName().startsWith("standin.") || frame.getClassName().startsWith("jdk.internal")) {
                        break;
                    }
                    host.out.println("    at " + frame);
                }
            }
        }
        host.showMessages();
        Reporter.printEffects(host.out);
        host.client.reportMissing();
    }

    private void command(String line) {
        CommandSourceStack source = new CommandSourceStack(host.player, host.level, host.player, host.server, permission);
        int result = host.server.m_129892_().m_230957_(source, line);
        host.out.println("[command] result " + result);
    }

    private void action(String[] a) throws Exception {
        switch (a[0].toLowerCase(Locale.ROOT)) {
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    host.tick();
                }
            }
            case "press" -> {
                InputConstants.Key key = key(a[1]);
                host.client.keyDown(a[1], key);
                host.tick();
                host.client.keyUp(a[1], key);
            }
            case "hold" -> host.client.keyDown(a[1], key(a[1]));
            case "release" -> host.client.keyUp(a[1], key(a[1]));
            case "sneak" -> {
                boolean on = a.length < 2 || a[1].equalsIgnoreCase("on");
                host.player.m_20260_(on);
                host.client.sneak(on);
                host.out.println("[player] sneaking " + (on ? "on" : "off"));
            }
            case "look" -> {
                host.player.m_146926_(Float.parseFloat(a[1]));
                host.out.println("[player] looking at pitch " + host.player.m_146909_());
            }
            case "give" -> give(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "use" -> use();
            case "useblock" -> useBlock(a.length > 1 ? a[1] : null, a.length > 4 ? BlockPos.m_274561_(Double.parseDouble(a[2]),
                    Double.parseDouble(a[3]), Double.parseDouble(a[4])).m_7495_() : null);
            case "summon" -> summon(a);
            case "spawn" -> spawn(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "food" -> {
                host.player.m_36324_().m_38705_(Integer.parseInt(a[1]));
                host.out.println("[player] food level " + host.player.m_36324_().m_38702_());
            }
            case "attack" -> {
                Entity target = target(a[1]);
                host.out.println("[attack] " + Reporter.entity(host.player) + " attacks " + Reporter.entity(target));
                // Unlike the game, no reach check applies: the server normally rejects an attack
                // on an entity outside the player's interaction range, while here any target in
                // the level is hit.
                host.player.m_5706_(target);
                host.out.println("[attack] now " + Reporter.entity(target) + (target.m_213877_() ? " (removed)" : ""));
            }
            case "kill" -> {
                Entity target = target(a[1]);
                target.m_6074_();
                host.out.println("[kill] " + Reporter.entity(target) + (target.m_213877_() ? " (removed)" : ""));
            }
            case "breed" -> breed(target(a[1]), target(a[2]));
            case "travel" -> host.travel();
            case "cheats" -> {
                permission = a.length < 2 || a[1].equalsIgnoreCase("on") ? 4 : 0;
                host.out.println("[player] command permission level " + permission);
            }
            case "render" -> Frame.render(host);
            case "tooltip" -> tooltip();
            case "show" -> show(a.length > 1 ? a[1] : "player");
            case "stop" -> host.stop();
            default -> host.out.println("[error] unknown action " + a[0]
                    + " (tick N, press/hold/release KEY, sneak on|off, look PITCH, give ITEM [n], use, useblock [BLOCK [x y z]],"
                    + " summon TYPE [x y z], spawn TYPE [n], food N, attack ID|nearest, kill ID, breed ID ID, travel, cheats on|off, render, tooltip, show ID|player, stop)");
        }
    }

    /** A key by name: a letter or digit, SPACE, or a mouse button (MOUSE1 = left, MOUSE2 = right, MOUSE3 = middle). */
    static InputConstants.Key key(String name) {
        String n = name.toUpperCase(Locale.ROOT);
        if (n.startsWith("MOUSE")) {
            // GLFW numbers mouse buttons from 0: MOUSE1 is GLFW_MOUSE_BUTTON_1 = 0.
            return InputConstants.Type.MOUSE.m_84895_(GLFW.GLFW_MOUSE_BUTTON_1 + Integer.parseInt(n.substring(5)) - 1);
        }
        if (n.equals("SPACE")) {
            return InputConstants.m_84827_(GLFW.GLFW_KEY_SPACE, -1);
        }
        if (n.length() == 1 && Character.isLetterOrDigit(n.charAt(0))) {
            return InputConstants.m_84827_(n.charAt(0), -1);
        }
        throw new IllegalArgumentException("unknown key " + name);
    }

    private void give(String id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(rl(id));
        if (item == null || !ForgeRegistries.ITEMS.getKey(item).equals(rl(id))) {
            host.out.println("[give] unknown item " + id);
            return;
        }
        ItemStack held = host.player.m_21205_();
        if (!held.m_41619_()) {
            host.player.m_150109_().m_36054_(held);
        }
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        host.out.println("[give] " + Reporter.item(host.player.m_21205_()) + " in main hand");
    }

    /** Uses the held item (server side, as the game's use packet does) and holds it for its use duration. */
    private void use() {
        Player player = host.player;
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) {
            host.out.println("[use] nothing in hand");
            return;
        }
        host.out.println("[use] " + Reporter.item(stack));
        InteractionResultHolder<ItemStack> result = stack.m_41682_(host.level, player, InteractionHand.MAIN_HAND);
        ItemStack after = result.m_19095_();
        if (after != stack || after.m_41613_() != stack.m_41613_()) {
            player.m_21008_(InteractionHand.MAIN_HAND, after);
        }
        host.out.println("[use] result " + result.m_19089_() + ", hand " + Reporter.item(player.m_21205_()));
        // In the game, using stops when the player releases the use key; here the key counts as
        // held until the item stops on its own, bounded by the player's reported count plus two
        // ticks.
        int limit = player.m_6117_() ? player.m_21212_() + 2 : 0;
        for (int i = 0; i < limit && player.m_6117_(); i++) {
            host.tick();
        }
        host.tick();
        host.out.println("[use] done, hand " + Reporter.item(player.m_21205_()));
    }

    /**
     * Villager breeding, the host's part (no beds, food or willingness): the first parent's
     * getBreedOffspring with the other; a child is a baby, placed at the first parent and added to the level.
     */
    private void breed(Entity first, Entity second) {
        if (!(first instanceof Villager parent) || !(second instanceof Villager partner)) {
            host.out.println("[breed] only two villagers breed");
            return;
        }
        AgeableMob child = parent.m_142606_(host.level, partner);
        if (child == null) {
            host.out.println("[breed] " + Reporter.entity(parent) + " and " + Reporter.entity(partner) + ": no child was born");
            return;
        }
        // Unlike vanilla villager breeding, which also gives both parents a breeding cooldown, the
        // parents are left as they were and can breed again at once.
        child.m_146762_(-24000);
        child.m_7678_(parent.m_20185_(), parent.m_20186_(), parent.m_20189_(), 0.0F, 0.0F);
        host.level.m_7967_(child);
        host.out.println("[breed] " + Reporter.entity(parent) + " and " + Reporter.entity(partner) + ": child " + Reporter.entity(child)
                + " at " + Reporter.pos(child));
        host.tracker.sync();
    }

    /** The held stack's tooltip as the client shows it (its copy of the player, synced first): the name, then the item's lines. */
    private void tooltip() {
        host.tracker.sync();
        ItemStack stack = host.client.player.m_21205_();
        if (stack.m_41619_()) {
            host.out.println("[tooltip] empty hand, no tooltip");
            return;
        }
        for (Component line : stack.m_41651_(host.client.player, TooltipFlag.NORMAL)) {
            host.out.println("[tooltip] " + line.getString());
        }
    }

    /**
     * Uses the block in front of the player (two blocks ahead): with BLOCK, that block is placed on
     * the ground there (or at x y z, given the block below it) first and used; without, the ground
     * block there is used with the held item.
     */
    private void useBlock(String blockId, BlockPos below) {
        Player player = host.player;
        BlockPos pos = below != null ? below : BlockPos.m_274561_(player.m_20185_(), Level.GROUND_Y - 1, player.m_20189_() + 2);
        if (blockId != null) {
            Block block = ForgeRegistries.BLOCKS.getValue(rl(blockId));
            if (block == null || !ForgeRegistries.BLOCKS.getKey(block).equals(rl(blockId))) {
                host.out.println("[useblock] unknown block " + blockId);
                return;
            }
            pos = pos.m_7494_();
            host.level.m_46597_(pos, block.m_49966_());
            host.out.println("[world] placed " + blockId + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
        }
        BlockState state = host.level.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5), pos);
        InteractionResult result = InteractionResult.PASS;
        ItemStack held = player.m_21205_();
        // The game skips the block's own use while sneaking if either hand holds something; only
        // the main hand is checked here, so sneaking with just an off-hand item still uses the
        // block.
        if (!(player.m_6144_() && !held.m_41619_())) {
            result = state.m_60664_(host.level, player, InteractionHand.MAIN_HAND, hit);
            host.out.println("[useblock] " + state + " -> " + result);
        }
        // Unlike the game, the held item's cooldown is not checked before it is used on the block.
        if (!result.m_19077_() && !held.m_41619_()) {
            String heldId = Reporter.itemId(held);
            result = held.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
            host.out.println("[useblock] " + heldId + " used on " + state + " -> " + result + ", hand " + Reporter.item(player.m_21205_()));
        }
        host.tick();
    }

    private void summon(String[] a) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(rl(a[1]));
        if (type == null || !ForgeRegistries.ENTITY_TYPES.getKey(type).equals(rl(a[1]))) {
            host.out.println("[summon] unknown entity type " + a[1]);
            return;
        }
        double x = a.length > 4 ? Double.parseDouble(a[2]) : Math.floor(host.player.m_20185_()) + 0.5;
        double y = a.length > 4 ? Double.parseDouble(a[3]) : Level.GROUND_Y;
        double z = a.length > 4 ? Double.parseDouble(a[4]) : Math.floor(host.player.m_20189_()) + 3.5;
        Entity e = type.m_262496_(host.level, BlockPos.m_274561_(x, y, z), MobSpawnType.COMMAND);
        if (e == null) {
            host.out.println("[summon] " + a[1] + " was not spawned");
            return;
        }
        e.m_6034_(x, y, z);
        host.out.println("[summon] " + Reporter.entity(e) + " at " + Reporter.pos(e));
        host.tracker.sync();
    }

    /**
     * Natural spawning, n tries: each picks a ground spot 8 to 16 blocks from the player; where the
     * type's spawn placement rule allows it, the entity spawns as NATURAL (Forge's FinalizeSpawn may
     * cancel or replace it).
     */
    private void spawn(String id, int tries) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(rl(id));
        if (type == null || !ForgeRegistries.ENTITY_TYPES.getKey(type).equals(rl(id))) {
            host.out.println("[spawn] unknown entity type " + id);
            return;
        }
        RandomSource random = host.level.m_213780_();
        int refused = 0;
        int spawned = 0;
        int notSpawned = 0;
        for (int i = 0; i < tries; i++) {
            double angle = random.m_188500_() * Math.PI * 2;
            // Vanilla natural spawning never places a mob within 24 blocks of a player, so every
            // try here lands nearer than the game allows; no mob cap or biome spawn list is
            // consulted either.
            double distance = 8 + random.m_188500_() * 8;
            BlockPos pos = BlockPos.m_274561_(host.player.m_20185_() + Math.cos(angle) * distance, Level.GROUND_Y,
                    host.player.m_20189_() + Math.sin(angle) * distance);
            // The mob's own spawn and obstruction checks, which vanilla runs after the placement
            // rule, are not run here, so a try is allowed on the placement rule alone.
            if (!SpawnPlacements.m_217074_(type, host.level, MobSpawnType.NATURAL, pos, random)) {
                refused++;
            } else if (type.m_262496_(host.level, pos, MobSpawnType.NATURAL) != null) {
                spawned++;
            } else {
                notSpawned++;
            }
        }
        host.out.println("[spawn] " + id + ": " + tries + " tries, " + spawned + " spawned, " + notSpawned
                + " canceled, " + refused + " refused by the spawn placement rule");
        host.tracker.sync();
    }

    /** A server entity by id, "player", or "nearest" (the nearest other living entity). */
    private Entity target(String id) {
        if (id.equalsIgnoreCase("player")) {
            return host.player;
        }
        if (id.equalsIgnoreCase("nearest")) {
            return host.level.allEntities().stream()
                    .filter(e -> e != host.player && e instanceof LivingEntity && !e.m_213877_())
                    .min(Comparator.comparingDouble(e -> e.m_20280_(host.player)))
                    .orElseThrow(() -> new IllegalArgumentException("no living entity near the player"));
        }
        Entity e = host.level.m_6815_(Integer.parseInt(id));
        if (e == null) {
            throw new IllegalArgumentException("no entity with id " + id);
        }
        return e;
    }

    private void show(String id) {
        Entity e = target(id);
        host.out.println("[show] " + Reporter.entity(e) + " at " + Reporter.pos(e) + (e.m_6144_() ? " sneaking" : ""));
        if (e instanceof LivingEntity living) {
            StringBuilder effects = new StringBuilder();
            for (MobEffectInstance effect : living.m_21220_()) {
                effects.append(effects.length() == 0 ? "" : ", ").append(Reporter.effect(effect));
            }
            host.out.println("  effects: " + (effects.length() == 0 ? "none" : effects));
            host.out.println("  hands: " + Reporter.item(living.m_21205_()) + " / " + Reporter.item(living.m_21206_()));
            // The attributes the mod's effects modify (J12: modifiers by ghoul state).
            StringBuilder attributes = new StringBuilder();
            for (net.minecraft.world.entity.ai.attributes.Attribute attribute : java.util.List.of(Attributes.f_22279_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22281_, Attributes.f_22283_)) {
                if (living.m_21051_(attribute) != null) {
                    attributes.append(attributes.length() == 0 ? "" : ", ").append(attribute.m_22087_().replace("attribute.name.generic.", ""))
                            .append(" ").append(Reporter.num(living.m_21133_(attribute)));
                }
            }
            host.out.println("  attributes: " + attributes);
        }
        if (e instanceof Player p) {
            host.out.println("  food: " + p.m_36324_().m_38702_() + " saturation " + Reporter.num(p.m_36324_().m_38722_()));
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
                if (!p.m_150109_().m_8020_(i).m_41619_()) {
                    items.append(items.length() == 0 ? "" : ", ").append(i).append(": ").append(Reporter.item(p.m_150109_().m_8020_(i)));
                }
            }
            host.out.println("  inventory: " + (items.length() == 0 ? "empty" : items));
        }
        CompoundTag saved = e.m_20240_(new CompoundTag());
        host.out.println("  capabilities (ForgeCaps): " + saved.m_128469_("ForgeCaps"));
        host.out.println("  persistent data (ForgeData): " + e.getPersistentData());
        Entity copy = host.tracker.copyOf(e);
        if (copy != null) {
            host.out.println("  client copy: " + Reporter.entity(copy) + " ForgeData " + copy.getPersistentData());
        }
    }

    static ResourceLocation rl(String id) {
        return id.contains(":") ? new ResourceLocation(id) : new ResourceLocation("minecraft", id);
    }
}
