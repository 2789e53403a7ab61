/*
 * Client-side ServerProxy whose three getters return the f_91074_, f_91073_ and f_91076_ fields of
 * the Minecraft instance from m_91087_. Each getter is marked OnlyIn(Dist.CLIENT), so it is
 * present only in client builds.
 */
package pelvitix;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClientProxy extends ServerProxy
{
    @Override
    @OnlyIn(Dist.CLIENT)
    public Player getPlayer()
    {
        return Minecraft.m_91087_().f_91074_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Level getWorld()
    {
        return Minecraft.m_91087_().f_91073_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Entity getLookingEntity()
    {
        return Minecraft.m_91087_().f_91076_;
    }
}
