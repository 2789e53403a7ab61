/*
 * Keeps three static contract registries, one per difficulty, each keyed by mob id, and converts
 * them to and from NBT. serializeContracts writes a "contracts" list with one compound per
 * difficulty, and each compound holds a list of per-contract tags under "easy", "medium" or
 * "hard". deserializeContracts empties all three maps and then runs deserializeDiff once per
 * difficulty name. Each pass rebuilds kill or destroy-nest contracts and files every one by the
 * difficulty stored inside its tag, not by the key it was read under. The lookup helpers pick a
 * pool by difficulty number or narrow a pool to one dimension.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import pelvitix.CommonConfig;
import pelvitix.WitcherWorld;
import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class ModContracts {

	/**
	 * Shared mutable state read by the lookup helpers and refilled in place by
	 * deserializeContracts; keys are the mob ids written as "mobId".
	 */
	public static final Map<String, AbstractContract> registeredContractsEasy = new HashMap<>();
	public static final Map<String, AbstractContract> registeredContractsMedium = new HashMap<>();
	public static final Map<String, AbstractContract> registeredContractsHard = new HashMap<>();

	/**
	 * Returns the live map, not a copy; any value other than 1, 2 or 3 (for example 0 or 4) falls
	 * back to the easy pool.
	 */
	public static Map<String, AbstractContract> getDifficultyPool (int diff) {
		if (diff == 1) return registeredContractsEasy;
		if (diff == 2) return registeredContractsMedium;
		if (diff == 3) return registeredContractsHard;

		return registeredContractsEasy;
	}

	/**
	 * Builds a new map holding the same contract objects whose available dimensions contain dim;
	 * changes to the result leave the source map untouched, and no match gives an empty map.
	 */
	public static Map<String, AbstractContract> getDimensionPool (Map<String, AbstractContract> map, String dim) {
		Map<String, AbstractContract> temp = new HashMap<>();
		map.entrySet().stream().filter((d) -> d.getValue().getAvailableDimensions().contains(dim)).forEach((m) -> {
			temp.put(m.getKey(), m.getValue());
		});
		return temp;
	}

	/**
	 * Keeps array order; each element is read with getAsString.
	 */
	public static List<String> deserializeDimensionList(JsonArray arr) {
		List<String> dat = new ArrayList<>();
		for (JsonElement jsonElement : arr) {
			dat.add(jsonElement.getAsString());
		}
		return dat;
	}

	/**
	 * The resulting shape is {contracts: [{easy: [...]}, {medium: [...]}, {hard: [...]}]}; on any
	 * exception it logs and returns an empty compound instead of partial data.
	 */
	public static CompoundTag serializeContracts() {
		CompoundTag compound = new CompoundTag();
		try {
			ListTag list = new ListTag();
			list.add(serializeDiff(registeredContractsEasy, "easy"));
			list.add(serializeDiff(registeredContractsMedium, "medium"));
			list.add(serializeDiff(registeredContractsHard, "hard"));

			compound.m_128365_("contracts", list);
			return compound;
		}
		catch(Exception e) {
			WitcherWorld.LOGGER.error("Bestiary cannot write the data");
			e.printStackTrace();
			return new CompoundTag();
		}
	}

	/**
	 * Each entry starts as a tag holding only its "mobId", and the contract's own serialize
	 * returns the tag that is kept; an entry of neither subclass is written with the mob id alone.
	 */
	public static CompoundTag serializeDiff(Map<String, AbstractContract> diff, String mapDiff) {
		CompoundTag compound = new CompoundTag();
		try {
			ListTag list = new ListTag();
			for (Map.Entry<String, AbstractContract> entry : diff.entrySet()) {
				CompoundTag tag = new CompoundTag();
				tag.m_128359_("mobId", entry.getKey());
				if (entry.getValue() instanceof KillContract) {
					KillContract killContract = (KillContract) entry.getValue();
					tag = killContract.serialize(tag);
				}
				if (entry.getValue() instanceof DestroyNestContract) {
					DestroyNestContract destroyNestContract = (DestroyNestContract) entry.getValue();
					tag =	destroyNestContract.serialize(tag);
				}
				list.add(tag);
			}
			// The list is stored under the difficulty name, and deserializeDiff looks it up by
			// that same key.
			compound.m_128365_(mapDiff, list);
			return compound;
		}
		catch(Exception e) {
			WitcherWorld.LOGGER.error("Contracts cannot write the data");
			e.printStackTrace();
			return new CompoundTag();
		}
	}

	/**
	 * Walks every element of "contracts" but reads only the list under diff, so only the element
	 * written for that difficulty contributes contracts. The 10 asks for compound-typed elements.
	 */
	public static void deserializeDiff(CompoundTag compound, String diff) {
		try {
			ListTag contracts = compound.m_128437_("contracts", 10);
			for (int i=0;i<contracts.size();i++) {
				CompoundTag data = contracts.m_128728_(i);
				// easy, medium, hard
				ListTag contractList = data.m_128437_(diff, 10);
				for (int j=0;j<contractList.size();j++) {
					// The final contract
					CompoundTag contractTag = contractList.m_128728_(j);
					// Each dimension is stored as its own compound carrying a "dim" string.
					ListTag dims = contractTag.m_128437_("availableDimensions", 10);
					List<String> syncDims = new ArrayList<>();

					for (int k = 0; k<dims.size(); k++) {
						CompoundTag dimTag = dims.m_128728_(k);
						syncDims.add(dimTag.m_128461_("dim"));
					}
					// The type string picks the constructor; a type that is neither id leaves
					// contract null, and the tag is skipped.
					String contract_type = contractTag.m_128461_("contractType");
					AbstractContract contract = null;
					if (contract_type.equals(ContractTypes.KILL.getId())) {
						// Creating the contract
						contract = new KillContract(contractTag.m_128461_("requieredMod"), contractTag.m_128461_("contractType"), contractTag.m_128461_("questDescription"), contractTag.m_128451_("difficulty"), syncDims,
								contractTag.m_128471_("defaultContract"),  contractTag.m_128461_("mob"), contractTag.m_128461_("mobNBT"), contractTag.m_128451_("mobCount"), contractTag.m_128451_("mobRenderScale"),
								contractTag.m_128461_("reward"), contractTag.m_128451_("maxReward"), contractTag.m_128451_("minReward"), contractTag.m_128461_("deliverTo"), contractTag.m_128461_("deliverToNbt"),
								contractTag.m_128461_("deliverToTxt"), contractTag.m_128471_("randomMcaVillager"), contractTag.m_128461_("bestiaryEntry"));
					}
					if (contract_type.equals(ContractTypes.DESTROY_NEST.getId())) {
						// Creating the contract
						contract = new DestroyNestContract(contractTag.m_128461_("requieredMod"), contractTag.m_128461_("contractType"), contractTag.m_128461_("questDescription"), contractTag.m_128451_("difficulty"), syncDims,
								contractTag.m_128471_("defaultContract"), contractTag.m_128451_("nestCount"), contractTag.m_128461_("reward"),
								contractTag.m_128451_("maxReward"), contractTag.m_128451_("minReward"), contractTag.m_128461_("deliverTo"), contractTag.m_128461_("deliverToNbt"),
								contractTag.m_128461_("deliverToTxt"), contractTag.m_128471_("randomMcaVillager"));
					}
					if (contract != null) {
						// Non-default contracts are always kept; default ones are kept only while
						// the LoadWitcherWorldQuests config value is true.
						if(!contract.isDefaultContract() || CommonConfig.LoadWitcherWorldQuests.get()) {
							// Difficulty 1 goes to easy, 2 to medium, and anything else (for
							// example 0 or 5) to hard, unlike getDifficultyPool, which falls back
							// to easy. A repeated mob id in the same pool replaces the earlier
							// contract.
							if(contract.getDifficulty() == 1) {
								registeredContractsEasy.put(contractTag.m_128461_("mobId"), contract);
							}
							else if(contract.getDifficulty() == 2){
								registeredContractsMedium.put(contractTag.m_128461_("mobId"), contract);
							}
							else {
								registeredContractsHard.put(contractTag.m_128461_("mobId"), contract);
							}
							WitcherWorld.LOGGER.info(contractTag.m_128461_("mobId"));
						}
					}
				}
			}
		}
		catch(Exception e) {
			WitcherWorld.LOGGER.error("Received incomplete Contract list, cannot deserialize the data");
			e.printStackTrace();
		}
	}

	/**
	 * Clearing first makes the maps hold only the incoming data; the passes run easy, medium, then
	 * hard.
	 */
	public static void deserializeContracts(CompoundTag compound) {
		registeredContractsEasy.clear();
		registeredContractsMedium.clear();
		registeredContractsHard.clear();
		deserializeDiff(compound, "easy");
		deserializeDiff(compound, "medium");
		deserializeDiff(compound, "hard");
	}

	/**
	 * The ids are matched against each tag's "contractType" string during deserialization.
	 */
	public enum ContractTypes {
		KILL("kill"),
		DESTROY_NEST("destroy_nest");

		private String id;

		ContractTypes(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
