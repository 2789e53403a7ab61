/*
 * Runs a timed attack that places three new WolfEntity instances around one or more targets. The
 * constructor registers spawnEntities as the attack callback, and the builder methods pick the
 * mode: every player in range, the brain's current target, or the caster itself. spawnEntities
 * hands each wolf to performCasting, which works out a point near the target, and createEntity
 * then scans down from it for a supporting block. spawnTowards, trySpawn and endSpawn form a
 * separate chain that picks a point beyond the target, walks down to ground and despawns the
 * entity if it cannot be placed.
 */
package pelvitix.entities.mobs.ai.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.wolf.WolfEntity;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;
import net.tslat.smartbrainlib.util.BrainUtils;

public class SpawnEntities <E extends LivingEntity> extends ConditionlessAttack<E> {
    /**
     * The behaviour may only run while memory f_26372_ holds a value and f_26373_ is empty.
     */
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT),
            Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));

    private List<LivingEntity> entities = new ArrayList<>();
    private boolean aroundTarget;
    private int area = 10;
    private boolean multiTarget;
    public SpawnEntities(int delayTicks) {
        super(delayTicks);
        // The delay goes to ConditionlessAttack, which later calls spawnEntities with the caster.
        attack(this::spawnEntities);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }
    public SpawnEntities<E> addEntity(LivingEntity... entitiesToAdd) {
        for (LivingEntity added : entitiesToAdd) {
            entities.add(added);
        }
        return this;
    }
    public SpawnEntities<E> addEntity(List<LivingEntity> ent) {
        // The caller's list is stored as given, not copied, so the clear in spawnEntities also
        // empties that list.
        entities = ent;
        return this;
    }
    public SpawnEntities<E> multiTarget() {
        multiTarget = true;
        return this;
    }

    public SpawnEntities<E> aroundTarget() {
        aroundTarget = true;
        return this;
    }
    /**
     * Sets how far the caster's block box is inflated when searching for players in multiTarget
     * mode; the default is 10.
     */
    public SpawnEntities<E> setArea(int i) {
        area = i;
        return this;
    }




    private void spawnEntities(E entity){
        // The list is cleared and refilled on every attack, so any entities given to addEntity are
        // replaced by three fresh wolves.
        this.entities.clear();
        WolfEntity zbiron1 = new WolfEntity(entity.m_9236_());
        WolfEntity zbiron2 = new WolfEntity(entity.m_9236_());
        WolfEntity zbiron3 = new WolfEntity(entity.m_9236_());

        this.entities.add(zbiron1);
        this.entities.add(zbiron2);
        this.entities.add(zbiron3);

        if(this.multiTarget) {
            // Players are searched in a box around the caster's block position, grown by area on
            // every side.
            List<Player> players = entity.m_9236_().m_45976_(Player.class, new AABB(entity.m_20183_()).m_82400_(area));
            for (Player player : players) {
                if (!this.entities.isEmpty()) {
                    // The same three wolf objects are passed in for every player found.
                    for (LivingEntity living : this.entities) {
                        performCasting(entity, entity.m_9236_(), player, living);
                    }
                }
            }
        }
        else if(this.aroundTarget) {
            for(LivingEntity living: this.entities) {
                performCasting(entity, entity.m_9236_(), BrainUtils.getTargetOfEntity(entity), living);
            }
        }
        else {
            for (LivingEntity living : this.entities) {
                // With neither mode set, the caster itself serves as the target, so wolves appear
                // near it.
                performCasting(entity, entity.m_9236_() , entity, living);
            }
        }
    }

    boolean spawnTowards(E entity ,LivingEntity ent, Entity target) {
        // The vector runs from the target to the caster; subtracting five times its m_82541_ form
        // below moves the point to the target's far side, with random jitter added on each axis.
        Vec3 vector3d = new Vec3( entity.m_20185_() - target.m_20185_(), entity.m_20227_(0.5D) - target.m_20188_(), entity.m_20189_() - target.m_20189_());
        vector3d = vector3d.m_82541_();
        double d0 = target.m_20185_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5D) * 8.0D - vector3d.f_82479_ * 5.0D;
        double d1 = target.m_20186_() + (entity.m_9236_().f_46441_.m_188503_(4) - 2) - vector3d.f_82480_ * 5.0D;
        double d2 = target.m_20189_() + (entity.m_9236_().f_46441_.m_188500_() - 0.5D) * 8.0D - vector3d.f_82481_ * 5.0D;
        return trySpawn(entity,ent ,d0, d1, d2);
    }

    private boolean trySpawn(E caster ,LivingEntity ent, double d0, double d1, double d2)
    {
        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(d0, d1, d2);
        // Walks down until it reaches a block whose state passes m_280555_ or reaches m_141937_.
        while(blockPos.m_123342_() > caster.m_9236_().m_141937_() && !caster.m_9236_().m_8055_(blockPos).m_280555_())
        {
            blockPos.m_122173_(Direction.DOWN);
        }
        BlockState blockState = caster.m_9236_().m_8055_(blockPos);
        boolean blockMotionBlocking = blockState.m_280555_();
        boolean containsCollidingWater = blockState.m_60819_().m_205070_(FluidTags.f_13131_);

        if(blockMotionBlocking && !containsCollidingWater) {
            // Only the check uses the lowered position; endSpawn gets the original coordinates and
            // searches for ground again.
            return endSpawn(caster ,ent ,d0, d1, d2);
        }
        return false;
    }

    private boolean endSpawn(E caster ,LivingEntity entity, double d0, double d1, double d2)
    {
        double d3 = d1;
        boolean flag = false;
        BlockPos entitypos = BlockPos.m_274561_(d0, d1, d2);
        Level world = caster.m_9236_();

        if(world.m_46805_(entitypos)) {
            boolean foundGround = false;
            // Each step down lowers d3 by one. For example, d1 = 70 with the first qualifying
            // block at y 66 ends at d3 = 67.
            while(!foundGround && entitypos.m_123342_() > world.m_141937_()) {
                BlockPos posBelow = entitypos.m_7495_();
                BlockState blockBelow = world.m_8055_(posBelow);
                if(blockBelow.m_280555_()) {
                    foundGround = true;
                }
                else {
                    --d3;
                    entitypos = posBelow;
                }
            }

            if(foundGround) {
                entity.m_6034_(d0, d3, d2);
                caster.m_9236_().m_7967_(entity);
                // The entity has already been added to the world at this point, so a failed check
                // still reaches m_146870_ below.
                if (world.m_45786_(entity) && !world.m_46855_(entity.m_20191_()))
                    flag = true;
            }

        }
        if(!flag) {
            entity.m_146870_();
            return false;
        }
        return true;
    }

    protected void performCasting(E entity, Level world, LivingEntity target, LivingEntity entity1) {
        LivingEntity entityliving = target;
        double d0 = Math.min(entityliving.m_20186_(), entity.m_20186_());
        // The vertical span runs from the lower of the two y values to one above the higher one.
        // For example, a target at 64 and a caster at 70 give 64 and 71.
        double d1 = Math.max(entityliving.m_20186_(), entity.m_20186_()) + 1.0D;
        float f = (float) Mth.m_14136_(entityliving.m_20189_() - entity.m_20189_(), entityliving.m_20185_() - entity.m_20185_());

        // angle offset of 2.4 * PI from the direction towards the target
        double d5 = entityliving.m_20185_() + world.f_46441_.m_216339_(4, 10) + (double) Mth.m_14089_(f + 7.5398226F) * 1.5D;
        double d6 = entityliving.m_20189_() + world.f_46441_.m_216339_(4, 10) + (double) Mth.m_14031_(f + 7.5398226F) * 1.5D;
        // The wolf is passed in the parameter named target, which is the entity that createEntity
        // positions.
        this.createEntity(world, d5, d6, d0, d1, entity1);
    }


    private void createEntity(Level world, double x, double z, double minY, double maxY, LivingEntity target) {
        BlockPos blockpos = BlockPos.m_274561_(x, maxY, z);
        boolean flag = false;
        double d0 = 0.0D;

        // Starting at maxY, each block whose lower neighbour passes m_60783_ on its UP face ends
        // the search. With minY 64 and maxY 71, positions 71 down to 63 are tried.
        do {
            BlockPos blockpos1 = blockpos.m_7495_();
            BlockState blockstate = world.m_8055_(blockpos1);
            if (blockstate.m_60783_(world, blockpos1, Direction.UP)) {
                if (!world.m_46859_(blockpos)) {
                    BlockState blockstate1 = world.m_8055_(blockpos);
                    VoxelShape voxelshape = blockstate1.m_60812_(world, blockpos);
                    if (!voxelshape.m_83281_()) {
                        // A partial block in the spawn cell lifts the entity to the top of its
                        // collision shape, for example by 0.5 for a shape half a block high.
                        d0 = voxelshape.m_83297_(Direction.Axis.Y);
                    }
                }

                flag = true;
                break;
            }

            blockpos = blockpos.m_7495_();
        } while(blockpos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // If no support is found in the range, nothing is spawned and the wolf is simply dropped.
        if (flag) {
            target.m_6034_(x, (double)blockpos.m_123342_() + d0, z);
            world.m_7967_(target);
        }

    }

}
