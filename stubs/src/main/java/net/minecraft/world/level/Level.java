// Plain stand-in for Minecraft: Level, the least the mod's calls need.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One side's level: its entities (by id, in the order added, and by UUID), game time, random,
 * difficulty, a plain flat block grid (stone below y = 0, air from y = 0 up, unless a block was
 * set), one biome, and a record of the particles and sounds made in it (for the host to report).
 */
public class Level implements LevelAccessor {
    /** The ground: every block below this y is stone unless set otherwise. */
    public static final int GROUND_Y = 0;

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final Holder<Biome> biome = new Holder.Direct<>(Biome.PLAINS);
    private long gameTime;
    private final Difficulty difficulty = Difficulty.NORMAL;
    private DamageSources damageSources;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getRandom */
    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** Host: the game time (the server's level counts it up in its tick, the client copies it). */
    public void setGameTime(long time) {
        this.gameTime = time;
    }

    /** getDifficulty */
    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    /** getCurrentDifficultyAt: the level's difficulty, the same everywhere */
    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance(difficulty);
    }

    /** damageSources: this level's maker of damage sources */
    public DamageSources m_269111_() {
        if (damageSources == null) {
            damageSources = new DamageSources();
        }
        return damageSources;
    }

    /** getBiome: the flat level is all one biome */
    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    // ---- entities ----

    /** addFreshEntity: only a server level takes new entities (see ServerLevel) */
    @Override
    public boolean m_7967_(Entity entity) {
        return false;
    }

    /**
     * Host/stand-in: puts the entity in this level's lists and tells it (Forge's onAddedToWorld); false (and nothing changes) when one
     * with the same id or UUID is already here.
     */
    public boolean addEntity(Entity entity) {
        if (entitiesById.containsKey(entity.m_19879_()) || entitiesByUuid.containsKey(entity.m_20148_())) {
            return false;
        }
        entitiesById.put(entity.m_19879_(), entity);
        entitiesByUuid.put(entity.m_20148_(), entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Host/stand-in: takes the entity out of this level's lists. */
    public void removeEntity(Entity entity) {
        if (entitiesById.get(entity.m_19879_()) == entity) {
            entitiesById.remove(entity.m_19879_());
        }
        if (entitiesByUuid.get(entity.m_20148_()) == entity) {
            entitiesByUuid.remove(entity.m_20148_());
        }
    }

    /** Host: every entity in this level, in the order added. */
    public List<Entity> allEntities() {
        return new ArrayList<>(entitiesById.values());
    }

    /**
     * Host/stand-in: one round of entity ticks as the game does it: each entity that rides
     * nothing ticks (Entity.levelTick, which also ticks its passengers); entities removed by
     * then leave the level.
     */
    public void tickEntities() {
        for (Entity e : allEntities()) {
            if (!e.m_213877_()) {
                e.levelTick();
            }
        }
        for (Entity e : allEntities()) {
            if (e.m_213877_()) {
                removeEntity(e);
            }
        }
    }

    /** getEntity(id) */
    public Entity m_6815_(int id) {
        return entitiesById.get(id);
    }

    /** The entity with this UUID, or null (ServerLevel.getEntity(UUID) is m_8791_). */
    protected Entity entityByUuid(UUID uuid) {
        return entitiesByUuid.get(uuid);
    }

    /** getEntities(except, box): entities (not removed) whose box meets the box, but not except */
    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> true);
    }

    /** getEntities(except, box, predicate) */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e)) {
                found.add(e);
            }
        }
        return found;
    }

    /** getEntitiesOfClass(class, box) */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    /** getEntitiesOfClass(class, box, predicate) */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (predicate.test(t)) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** players: the players in this level */
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (e instanceof Player p && !p.m_213877_()) {
                players.add(p);
            }
        }
        return players;
    }

    /** getNearestPlayer(entity, distance): the closest player within distance (any distance when negative) */
    public Player m_45930_(Entity entity, double distance) {
        Vec3 from = entity.m_20182_();
        Player nearest = null;
        double best = -1.0;
        for (Player p : m_6907_()) {
            double d = p.m_20182_().m_82557_(from);
            if ((distance < 0.0 || d < distance * distance) && (best == -1.0 || d < best)) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    // ---- blocks ----

    /** getBlockState: a set block, else stone below the ground and air above */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) {
            return set;
        }
        return pos.m_123342_() < GROUND_Y ? Blocks.STONE.m_49966_() : Blocks.AIR.m_49966_();
    }

    /** setBlock */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state);
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** removeBlock: leaves air */
    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    // ---- particles and sounds (recorded) ----

    /** addParticle */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1));
    }

    /** playSound at a block */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound at a point */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    /** Records one particle emission (count particles of a type at a point). */
    protected void recordParticles(ParticleOptions type, double x, double y, double z, int count) {
        particles.add(new Particle(type, x, y, z, count));
    }

    /** Host: the particles made since the last call, then forgets them. */
    public List<Particle> drainParticles() {
        List<Particle> out = new ArrayList<>(particles);
        particles.clear();
        return out;
    }

    /** Host: the sounds played since the last call, then forgets them. */
    public List<Sound> drainSounds() {
        List<Sound> out = new ArrayList<>(sounds);
        sounds.clear();
        return out;
    }

    /** A recorded particle emission. */
    public record Particle(ParticleOptions type, double x, double y, double z, int count) {
    }

    /** A recorded sound. */
    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
    }
}
