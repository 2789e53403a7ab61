/*
 * Integrates with the MCA mod. Constructing MCACompat registers this integration's blocks, items,
 * effects, entities and professions on the mod event bus. onInit later attaches client listeners
 * or the game-bus event handler, depending on the phase. isCorrectVersion tests the installed MCA
 * version against a Maven range, and create supplies the entity type builder for the witcher
 * villager.
 */
package pelvitix.integrations.mca;

import forge.net.mca.entity.ai.relationship.Gender;

import pelvitix.integrations.ICompatInit;
import pelvitix.integrations.IModCompat;
import pelvitix.integrations.mca.init.MCABlocks;
import pelvitix.integrations.mca.init.MCAEntities;
import pelvitix.integrations.mca.init.MCAItems;
import pelvitix.integrations.mca.init.MCAMobEffect;
import pelvitix.integrations.mca.init.MCAProfessions;
import pelvitix.integrations.mca.init.MCATabs;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.maven.artifact.versioning.InvalidVersionSpecificationException;
import org.apache.maven.artifact.versioning.VersionRange;

public class MCACompat implements IModCompat
{
	/**
	 * VERSION is a Maven range with an inclusive lower bound of 7.5.5+1.20.1 and no upper bound.
	 */
	public static final String
			ID = "mca",
			VERSION = "[7.5.5+1.20.1,)";

	/**
	 * Takes the mod event bus from the loading context that is current at construction, so the
	 * deferred registers are attached before their registry events fire.
	 */
	public MCACompat() {
		IEventBus eventBusMod = FMLJavaModLoadingContext.get().getModEventBus();
		MCABlocks.BLOCKS.register(eventBusMod);
		MCAItems.ITEMS.register(eventBusMod);
		MCAMobEffect.EFFECTS.register(eventBusMod);
		MCAEntities.register(eventBusMod);
		MCAProfessions.PROFESSIONS.register(eventBusMod);

	}

	@Override
	public String getModID() {
		return ID;
	}

	@Override
	@Nullable
	public String getVersionRange() {
		return VERSION;
	}

	@Override
	public void onInit(Phase phase, ParallelDispatchEvent event) {
		if (phase == ICompatInit.Phase.CLIENT) {
			FMLJavaModLoadingContext.get().getModEventBus().addListener(MCATabs::addItems);
			FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientProxy::onRegisterRenderer);

		}
		if (phase == ICompatInit.Phase.COMMON) {
			// A fresh instance is registered because the @SubscribeEvent handlers in MCAEvents are
			// instance methods.
			MinecraftForge.EVENT_BUS.register(new MCAEvents());
		}

	}

	/**
	 * The argument is a range spec, not a version. The result is false when MCA is not loaded or
	 * the spec is malformed, and a null spec accepts any loaded version.
	 */
	public static boolean isCorrectVersion(String version) {
		Optional<? extends ModContainer> mod = ModList.get().getModContainerById(ID);
		if (mod.isPresent()) {
			String versionRange = version;
			if (versionRange == null) {
				return true;
			}
			VersionRange range;
			try {
				range = VersionRange.createFromVersionSpec(versionRange);
			} catch (InvalidVersionSpecificationException e) {
				return false;
			}
			return range.containsVersion(mod.get().getModInfo().getVersion());
		}
		return false;
	}
    /**
     * Every entity this builder creates is constructed as Gender.MALE, and its size is 0.6 by 2.0.
     */
    public static EntityType.Builder<WitcherMCAVillagerEntity> create(boolean male) {
			return EntityType.Builder.<WitcherMCAVillagerEntity>m_20704_((type, level) -> new WitcherMCAVillagerEntity(type, level, Gender.MALE), MobCategory.CREATURE).m_20699_(0.6F, 2.0F);

		}
}
