// Stand-in for Minecraft's BowItem: only what witcherworld needs (its longbow); not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    // use: the bow is drawn only when the player has an arrow
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        // Unlike Minecraft, a creative player with no arrow can't draw the bow here.
        if (player.m_6298_(bow).m_41619_()) return InteractionResultHolder.m_19100_(bow);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(bow);
    }

    // releaseUsing: the arrow item makes its arrow, shot the way the player looks, the faster the longer the bow
    // was drawn; the bow wears, and the arrow is used up unless the player is creative
    @Override
    public void m_5551_(ItemStack bow, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ItemStack ammo = player.m_6298_(bow);
        float power = m_40661_(m_8105_(bow) - timeLeft);
        if (ammo.m_41619_() || power < 0.1F) return;
        if (!level.f_46443_) {
            AbstractArrow arrow = ((ArrowItem) ammo.m_41720_()).m_6394_(level, ammo, player);
            // No critical arrow at full draw here, unlike Minecraft.
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            bow.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            level.m_7967_(arrow);
        }
        if (!player.m_7500_()) ammo.m_41774_(1);
    }

    // getPowerForTime: full after 20 ticks drawn
    public static float m_40661_(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
