/*
 * Creates the villager profession "witcher" through MixinVillagerProfession.init. It then records
 * the profession in ProfessionsMCA's shared canNotTrade, isImportant and needsNoHome sets
 * according to the three boolean flags. The workstation predicates and work sound pass straight
 * through, and both item sets are empty. When the "mca" mod or version check fails, only an empty
 * optional handle is returned.
 */
package pelvitix.integrations.mca.init;

import com.google.common.collect.ImmutableSet;

import forge.net.mca.ProfessionsMCA;
import forge.net.mca.mixin.MixinVillagerProfession;

import pelvitix.integrations.mca.MCACompat;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class MCAProfessions {
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "witcherworld");

    /**
     * With canTradeWith false, important true and needsNoHome true, the witcher profession is
     * added to all three ProfessionsMCA sets.
     */
    public static final RegistryObject<VillagerProfession> WITCHER = register("witcher", false, true, true, PoiType.f_218034_, VillagerProfession.f_219627_, SoundEvents.f_12567_);
    
    private static <T extends VillagerProfession> RegistryObject register(String name, boolean canTradeWith, boolean important, boolean needsNoHome, Predicate<Holder<PoiType>> heldWorkstation, Predicate<Holder<PoiType>> acquirableWorkstation, @Nullable SoundEvent workSound) {
        if (ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion("[7.5.5+1.20.1,)")) {
            ResourceLocation id = new ResourceLocation("witcherworld", name);

            // The set additions happen inside the supplier, so they take effect only when the
            // registry builds the profession, not when this method runs.
            return PROFESSIONS.register(name, () -> {
                // The id's colon becomes a dot, so "witcherworld:witcher" is passed as
                // "witcherworld.witcher".
                VillagerProfession result = MixinVillagerProfession.init(id.toString().replace(':', '.'), heldWorkstation, acquirableWorkstation, ImmutableSet.of(), ImmutableSet.of(), workSound);
                if (!canTradeWith) {
                    ProfessionsMCA.canNotTrade.add(result);
                }
                if (important) {
                    ProfessionsMCA.isImportant.add(result);
                }
                if (needsNoHome) {
                    ProfessionsMCA.needsNoHome.add(result);
                }

                return result;
            });
        }
        // Reached only when the check fails, because the success branch returns early.
        return RegistryObject.createOptional(new ResourceLocation("witcherworld", name), ForgeRegistries.VILLAGER_PROFESSIONS.getRegistryName(), "witcherworld");
    }
    
}
