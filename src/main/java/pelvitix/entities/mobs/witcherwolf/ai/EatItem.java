/*
 * Lets a wolf eat the stack held in its main hand over a fixed number of ticks. On the last tick
 * it takes one item and tames the wolf to the item's thrower if that player is found in the level.
 * The wolf's eating flag is set on start and cleared when eating ends or stops early.
 */
package pelvitix.entities.mobs.witcherwolf.ai;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.witcherwolf.WitcherWolf;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * The wolf eats the item it holds in its mouth. Eating takes EAT_TICKS; when it is done the item
 * is gone, and if a player threw it the wolf is tamed by that player.
 */
public class EatItem<E extends WitcherWolf> extends ExtendedBehaviour<E> {
    /**
     * The number of ticks spent eating before the item is consumed.
     */
    private static final int EAT_TICKS = 60;
    /**
     * The default test looks only at the main-hand stack; setCanEatItem replaces it.
     */
    protected Predicate<E> canEatItem = entity -> !entity.m_6844_(EquipmentSlot.MAINHAND).m_41619_();
    private int eatTicks;

    public EatItem() {
        // The behaviour runs for one tick longer than EAT_TICKS, so tick can reach the eating tick
        // before the behaviour times out.
        runFor(entity -> EAT_TICKS + 1);
    }

    public EatItem<E> setCanEatItem(Predicate<E> predicate) {
        this.canEatItem = predicate;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        return this.canEatItem.test(entity);
    }

    @Override
    protected void start(E entity) {
        // The counter is reset so each meal starts from zero.
        this.eatTicks = 0;
        entity.setEatingFood(true);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        // Eating ends early if the flag is cleared elsewhere or the held item stops passing the
        // test.
        return entity.isEatingFood() && this.canEatItem.test(entity);
    }

    @Override
    protected void tick(E entity) {
        // Nothing happens until the counter reaches 60.
        if (++this.eatTicks < EAT_TICKS) {
            return;
        }
        // Exactly one item is taken from the held stack.
        entity.m_6844_(EquipmentSlot.MAINHAND).m_41774_(1);
        UUID thrower = entity.getItemOwnerUUID();
        // If there is no thrower, or the thrower is not in this level, the item is still eaten but
        // no taming happens.
        Player player = thrower == null ? null : entity.m_9236_().m_46003_(thrower);
        if (player != null) {
            entity.tame(player);
        }
        // Clearing the flag makes shouldKeepRunning false, which ends the behaviour.
        entity.setEatingFood(false);
    }

    @Override
    protected void stop(E entity) {
        // The flag is also cleared when the behaviour stops early or times out.
        entity.setEatingFood(false);
    }
}
