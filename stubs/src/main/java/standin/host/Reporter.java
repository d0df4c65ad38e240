// The stand-in's host: prints what happens, from Forge events it listens to and from the state it reads.
package standin.host;

import java.io.PrintStream;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;

/** Listens last on the game bus (so it sees what the mod made of each event) and formats entities and items. */
final class Reporter {
    private Reporter() {
    }

    static void listen(Host host) {
        PrintStream out = host.out;
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, LivingDamageEvent.class, e -> {
            if (e.getEntity().m_9236_().f_46443_) {
                return;
            }
            out.println("[damage] " + entity(e.getEntity()) + (e.isCanceled() ? " damage canceled" : " takes "
                    + num(e.getAmount())) + " (" + e.getSource().m_19385_() + ")");
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, LivingDeathEvent.class, e -> {
            if (e.getEntity().m_9236_().f_46443_) {
                return;
            }
            out.println("[death] " + entity(e.getEntity()) + (e.isCanceled() ? " death canceled" : " died")
                    + " (" + e.getSource().m_19385_() + ")");
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, LivingDropsEvent.class, e -> {
            StringBuilder items = new StringBuilder();
            e.getDrops().forEach(drop -> items.append(items.length() == 0 ? "" : ", ").append(item(drop.m_32055_())));
            out.println("[drops] " + entity(e.getEntity()) + (e.isCanceled() ? " drops canceled" : ": " + (items.length() == 0 ? "none" : items)));
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, LivingExperienceDropEvent.class, e ->
                out.println("[experience] " + entity(e.getEntity()) + (e.isCanceled() ? " experience canceled" : " drops " + e.getDroppedExperience())));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, LivingEntityUseItemEvent.Finish.class, e -> {
            if (e.getEntity().m_9236_().f_46443_) {
                return;
            }
            out.println("[use] " + entity(e.getEntity()) + " finished using " + item(e.getItem()) + " -> " + item(e.getResultStack()));
        });
    }

    /** Sounds and particles made since the last action, counted by name ("server"/"client" side noted). */
    private static final Map<String, Integer> SOUNDS = new TreeMap<>();
    private static final Map<String, Integer> PARTICLES = new TreeMap<>();

    /** Takes what the level recorded (its sounds and particles) into the counts. */
    static void collect(Level level) {
        String side = level.f_46443_ ? " (client)" : "";
        for (Level.Sound sound : level.drainSounds()) {
            SOUNDS.merge(sound.sound().m_11660_() + side, 1, Integer::sum);
        }
        for (Level.Particle particle : level.drainParticles()) {
            ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(particle.type().m_6012_());
            PARTICLES.merge(id + side, Math.max(1, particle.count()), Integer::sum);
        }
    }

    /** Prints and forgets the counts (after each action). */
    static void printEffects(PrintStream out) {
        if (!SOUNDS.isEmpty()) {
            out.println("[sounds] " + counts(SOUNDS));
        }
        if (!PARTICLES.isEmpty()) {
            out.println("[particles] " + counts(PARTICLES));
        }
        SOUNDS.clear();
        PARTICLES.clear();
    }

    private static String counts(Map<String, Integer> counts) {
        StringBuilder text = new StringBuilder();
        counts.forEach((name, n) -> text.append(text.length() == 0 ? "" : ", ").append(name).append(" x").append(n));
        return text.toString();
    }

    static String entity(Entity e) {
        if (e == null) {
            return "nobody";
        }
        String text = typeId(e) + "#" + e.m_19879_();
        if (e instanceof LivingEntity living) {
            text += " (health " + num(living.m_21223_()) + "/" + num(living.m_21233_()) + ")";
        }
        return text;
    }

    static String typeId(Entity e) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
        return id != null ? id.toString() : e.getClass().getSimpleName();
    }

    static String itemId(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return "empty";
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return id != null ? id.toString() : stack.m_41720_().getClass().getSimpleName();
    }

    static String item(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return "empty";
        }
        return (stack.m_41613_() != 1 ? stack.m_41613_() + " " : "") + itemId(stack);
    }

    static String effect(MobEffectInstance effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
        return (id != null ? id.toString() : effect.m_19544_().getClass().getSimpleName())
                + " amp " + effect.m_19564_() + " " + effect.m_19557_() + "t";
    }

    static String pos(Entity e) {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", e.m_20185_(), e.m_20186_(), e.m_20189_());
    }

    static String num(double value) {
        if (Math.abs(value) >= 1e9) {
            return String.format(Locale.ROOT, "%.3g", value);
        }
        return value == Math.rint(value) ? Long.toString((long) value) : String.format(Locale.ROOT, "%.2f", value);
    }
}
