/*
 * Static helpers for clamping a position against window values, turning an entity toward another
 * in bounded steps, and finding the inventory slot that holds a matching stack. lookAt computes
 * target angles and hands each to rotlerp, which limits how far one call may turn.
 */
package pelvitix;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class WitcherUtil {
    /**
     * The upper argument is the window value from m_85445_() minus xSize, so it falls as xSize
     * grows and drops below 0 once xSize exceeds that value.
     */
    public static int getScreenWidthLimit(int x,int xSize) {
        return Mth.m_14045_(x, 0, Minecraft.m_91087_().m_91268_().m_85445_() - xSize);
    }

    public static int getScreenHeightLimit(int y,int ySize) {
        return Mth.m_14045_(y, 0, Minecraft.m_91087_().m_91268_().m_85446_() - ySize);
    }

    // Turns mob toward lookEntity, limiting the yaw and pitch change per call.
    public static void lookAt(Entity mob, Entity lookEntity, float addYaw, float addPitch)
    {
        double d0 = lookEntity.m_20185_() - mob.m_20185_();
        double d1 = lookEntity.m_20189_() - mob.m_20189_();
        double d2;

        // A living target is aimed at by comparing both entities' m_20188_() values. Any other
        // entity uses the midpoint of two m_20191_() fields instead.
        if (lookEntity instanceof LivingEntity livingentity)
        {
            d2 = livingentity.m_20188_() - mob.m_20188_();
        }
        else
        {
            d2 = (lookEntity.m_20191_().f_82289_ + lookEntity.m_20191_().f_82292_) / 2.0D - mob.m_20188_();
        }

        // d3 is the horizontal distance, so the second angle comes from the height difference over
        // the ground distance.
        double d3 = Math.sqrt(d0 * d0 + d1 * d1);
        float f = (float)(Mth.m_14136_(d1, d0) * 57.2957763671875D) - 90.0F;
        float f1 = (float)-(Mth.m_14136_(d2, d3) * 57.2957763671875D);
        mob.m_146926_(rotlerp(mob.m_146909_(), f1, addPitch));
        mob.m_146922_(rotlerp(mob.m_146908_(), f, addYaw));
    }

    // Moves currentAngle toward targetAngle by at most maxIncrease degrees.
    private static float rotlerp(float currentAngle, float targetAngle, float maxIncrease)
    {
        // If m_14177_ returns 40 and maxIncrease is 15, f is cut to 15 and currentAngle + 15 is
        // returned. A result of -40 gives currentAngle - 15.
        float f = Mth.m_14177_(targetAngle - currentAngle);
        if (f > maxIncrease)
        {
            f = maxIncrease;
        }

        if (f < -maxIncrease)
        {
            f = -maxIncrease;
        }

        return currentAngle + f;
    }
    /**
     * Only f_35974_ is scanned, and the lowest matching index wins. Stacks for which m_41619_() is
     * true are skipped. The result is -1 when nothing matches.
     */
    public static int findSlotMatchingItem(Inventory inventory,ItemStack invItemStack) {
        for(int i = 0; i < inventory.f_35974_.size(); ++i) {
            if (!((ItemStack)inventory.f_35974_.get(i)).m_41619_() && ItemStack.m_41656_(invItemStack, (ItemStack)inventory.f_35974_.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
