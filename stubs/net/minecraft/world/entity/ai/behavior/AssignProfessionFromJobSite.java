// Stand-in for Minecraft's AssignProfessionFromJobSite: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.ForgeRegistries;

// A villager within 2 blocks of its potential job site takes it as its job site; a jobless one then
// gets the profession that holds that kind of site, and its brain is made again for it.
public class AssignProfessionFromJobSite {
    public static OneShot<Villager> m_257634_() {
        return new OneShot<>("AssignProfessionFromJobSite", (level, villager, time) -> {
            GlobalPos site = villager.m_6274_().m_21952_(MemoryModuleType.f_26361_).orElse(null);
            if (site == null || site.dimension() != level.m_46472_() || site.m_122646_().m_123331_(villager.m_20183_()) > 4.0) return false;
            villager.m_6274_().m_21936_(MemoryModuleType.f_26361_);
            villager.m_6274_().m_21879_(MemoryModuleType.f_26360_, site);
            VillagerProfession current = villager.m_7141_().m_35571_();
            if (current != null && current != VillagerProfession.f_35585_) return true;
            new PoiManager(level).getType(site.m_122646_()).ifPresent(type -> ForgeRegistries.VILLAGER_PROFESSIONS.getValues().stream()
                    .filter(p -> p.f_219628_().test(type)).findFirst().ifPresent(p -> {
                        villager.m_34375_(villager.m_7141_().m_35565_(p));
                        villager.m_35483_(level);
                    }));
            return true;
        });
    }
}
