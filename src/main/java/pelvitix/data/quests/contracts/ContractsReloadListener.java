/*
 * Rebuilds the three contract maps in ModContracts, one per difficulty, from data-pack JSON on
 * each reload and sends them to clients. For each non-empty file, apply picks a contract class
 * from contractType. It drops the contract if its required mod is not loaded, or if it is a
 * default contract while the LoadWitcherWorldQuests config is off. Otherwise it stores the
 * contract under the file's resource location in the map for its difficulty. A runtime exception
 * skips only that file, and m_5787_ forwards to apply.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.CommonConfig;
import pelvitix.WitcherWorld;
import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.network.ContractsSyncPacket;
import pelvitix.network.Networking;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public class ContractsReloadListener extends SimpleJsonResourceReloadListener {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();


	public ContractsReloadListener() {
		super(GSON, "witcher_contracts");
	}

	protected void apply(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof) {
        // All three maps are cleared so removed or disabled files drop out.
        ModContracts.registeredContractsEasy.clear();
        ModContracts.registeredContractsMedium.clear();
        ModContracts.registeredContractsHard.clear();
		dataMap.forEach((rl, json) -> {
			try {
				JsonObject obj = json.getAsJsonObject();
				if (obj.entrySet().isEmpty()) {
					WitcherWorld.LOGGER.info("Witcher Contract {} has been disabled", rl);
				} else {
					AbstractContract contract = null;
					// Without contractType the file is read as a KILL contract. A value matching
					// neither known id leaves contract null, so the next line throws and the file
					// is skipped with the error log below.
					String contract_type = obj.keySet().contains("contractType") ? obj.get("contractType").getAsString() : ModContracts.ContractTypes.KILL.getId();
					if (contract_type.equals(ModContracts.ContractTypes.KILL.getId())) contract = new KillContract(obj);
					if (contract_type.equals(ModContracts.ContractTypes.DESTROY_NEST.getId())) contract = new DestroyNestContract(obj);
					
					if (!ModList.get().isLoaded(contract.getRequieredMod())) {
						WitcherWorld.LOGGER.error("Skipping registration of Witcher Contract {} requiered mod not loaded {}", rl, contract.getRequieredMod());
					} else {
					
						// Non-default contracts always load; default ones load only when the
						// config value is true.
						if (!contract.isDefaultContract() || CommonConfig.LoadWitcherWorldQuests.get()) {
							
							// Difficulty 1, 2 or 3 picks the map; any other value stores the
							// contract nowhere, though the success line is still logged.
							if (contract.getDifficulty() == 1) ModContracts.registeredContractsEasy.put(rl.toString(), contract);
							else if (contract.getDifficulty() == 2) ModContracts.registeredContractsMedium.put(rl.toString(), contract);
							else if (contract.getDifficulty() == 3) ModContracts.registeredContractsHard.put(rl.toString(), contract);
							 
							WitcherWorld.LOGGER.info("Successfully added new Witcher Contract {} ({})", rl.m_135815_(), rl);
						}
					}

				}
			} catch (RuntimeException ex) {
				WitcherWorld.LOGGER.error("Skipping registration of Witcher Contract {} due to errors", rl);
				ex.printStackTrace();
			}
		});
		
		if(ServerLifecycleHooks.getCurrentServer() != null) {
			WitcherWorld.LOGGER.info("syncing Contract to clients");
			// Sent only while a server exists; before that the maps are filled but nothing is
			// sent.
			Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new ContractsSyncPacket(ModContracts.serializeContracts()));
		} else {
			WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
		}
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        this.apply(dataMap,manager,filler);
    }
}
