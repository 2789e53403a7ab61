// Stand-in for Minecraft's VillagerProfession: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The game's ALL_ACQUIRABLE_JOBS tests a job-site tag, not every registered profession.
 */
public record VillagerProfession(String name, Predicate<Holder<PoiType>> f_219628_, Predicate<Holder<PoiType>> f_219629_,
                                 ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
    // ALL_ACQUIRABLE_JOBS: a point of interest some registered profession holds as its job site
    public static final Predicate<Holder<PoiType>> f_219627_ = holder -> ForgeRegistries.VILLAGER_PROFESSIONS.getValues().stream().anyMatch(p -> p.f_219628_().test(holder));
    // NONE: a jobless villager, who may take any job site
    public static final VillagerProfession f_35585_ = new VillagerProfession("none", PoiType.f_218034_, f_219627_, ImmutableSet.of(), ImmutableSet.of(), null);
    public static final VillagerProfession f_35588_ = vanilla("cartographer");
    public static final VillagerProfession f_35590_ = vanilla("farmer");

    // the game's own professions are in the profession registry from the start
    private static VillagerProfession vanilla(String name) {
        // The game's farmer has requested items and farmland; every profession here has none.
        VillagerProfession profession = new VillagerProfession(name, PoiType.f_218034_, PoiType.f_218034_, ImmutableSet.of(), ImmutableSet.of(), null);
        net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), profession);
        return profession;
    }

    @Override
    public String toString() {
        return name;
    }
}
