/*
 * Sets up the mod's single Forge SimpleChannel and the helpers that send on it. init registers
 * every message type with its encoder, decoder, handler and direction, and each registration takes
 * the next id from a shared counter. The ids therefore follow the order of the calls in init, so
 * client and server must run the same list in the same order. init must have run before anything
 * is sent. sendToServer goes from client to server, sendTo reaches one player, and sendToNear
 * reaches each server player close to an entity.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.abilities.UpdatePlayerAbilitiesPacket;
import pelvitix.capability.dwarf.UpdatePlayerDwarfPacket;
import pelvitix.capability.oldblood.UpdatePlayerOldBloodPacket;
import pelvitix.capability.signs.UpdatePlayerSignsPacket;
import pelvitix.capability.signs.UpdatePlayerSignsToServerPacket;
import pelvitix.capability.sorcerer.UpdatePlayerSorcererPacket;
import pelvitix.gui.abilities.PlaceAbilityOnSlotPacket;
import pelvitix.gui.abilities.UnlockUpgradeAbilityPacket;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. Every message is registered in init() with its direction; TESyncPacket
 * travels both ways and so has none.
 */
public class Networking {
    /**
     * The channel offers this string as its version. Both acceptors in the channel below pass only
     * an exact match, so a peer with a different value is refused. Change it when the encoding of
     * any message changes.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The channel is named with the mod id and "main". The supplier reports this side's version.
     * The first predicate checks the server's version on the client, and the second checks the
     * client's version on the server.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(WitcherWorld.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * This is the next message id, and register is the only code that advances it. The first
     * registration gets 0 and each later one gets one more.
     */
    private static int id = 0;
    /**
     * Squared reach for a target a client aims at: the client picks within 25 blocks of its eye
     * (InputEvents), and 3 more allow for block centres, the target's size and movement.
     */
    public static final double AIM_REACH_SQR = 28 * 28;

    /**
     * Registers 32 client-to-server messages (ids 0 to 31), then 20 server-to-client messages (32
     * to 51), then TESyncPacket (52). Adding, removing or moving a line shifts the id of every
     * message after it.
     */
    public static void init() {
        // These locals only shorten the calls below. Each message is registered with the direction
        // it is meant to travel.
        NetworkDirection toServer = NetworkDirection.PLAY_TO_SERVER;
        NetworkDirection toClient = NetworkDirection.PLAY_TO_CLIENT;
        // client -> server
        register(BountyDifficultyPacket.class, BountyDifficultyPacket::encode, BountyDifficultyPacket::decode, BountyDifficultyPacket::handle, toServer);
        // CallHorsePacket gets id 1 because it comes right after BountyDifficultyPacket's 0. Ids
        // come from call order alone, not from the class.
        register(CallHorsePacket.class, CallHorsePacket::encode, CallHorsePacket::decode, CallHorsePacket::handle, toServer);
        register(ChangeOldBloodPacket.class, ChangeOldBloodPacket::encode, ChangeOldBloodPacket::decode, ChangeOldBloodPacket::handle, toServer);
        register(ChangeSignPacket.class, ChangeSignPacket::encode, ChangeSignPacket::decode, ChangeSignPacket::handle, toServer);
        register(ChangeSorcererSpellPacket.class, ChangeSorcererSpellPacket::encode, ChangeSorcererSpellPacket::decode, ChangeSorcererSpellPacket::handle, toServer);
        register(ConsumePotionToServerPacket.class, ConsumePotionToServerPacket::encode, ConsumePotionToServerPacket::decode, ConsumePotionToServerPacket::handle, toServer);
        register(CustomCraftingPacket.class, CustomCraftingPacket::encode, CustomCraftingPacket::decode, CustomCraftingPacket::handle, toServer);
        register(GiveContractPacket.class, GiveContractPacket::encode, GiveContractPacket::decode, GiveContractPacket::handle, toServer);
        register(GiveJoiningKitPacket.class, GiveJoiningKitPacket::encode, GiveJoiningKitPacket::decode, GiveJoiningKitPacket::handle, toServer);
        register(InventoryChangedToServerPacket.class, InventoryChangedToServerPacket::encode, InventoryChangedToServerPacket::decode, InventoryChangedToServerPacket::handle, toServer);
        register(TeleportToDimensionPacket.class, TeleportToDimensionPacket::encode, TeleportToDimensionPacket::decode, TeleportToDimensionPacket::handle, toServer);
        register(UpdateEntityLevelToServerPacket.class, UpdateEntityLevelToServerPacket::encode, UpdateEntityLevelToServerPacket::decode, UpdateEntityLevelToServerPacket::handle, toServer);
        register(UpdatePlayerClassToServerPacket.class, UpdatePlayerClassToServerPacket::encode, UpdatePlayerClassToServerPacket::decode, UpdatePlayerClassToServerPacket::handle, toServer);
        register(UpdatePostInfoToServerPacket.class, UpdatePostInfoToServerPacket::encode, UpdatePostInfoToServerPacket::decode, UpdatePostInfoToServerPacket::handle, toServer);
        register(UpgradeWeaponPacket.class, UpgradeWeaponPacket::encode, UpgradeWeaponPacket::decode, UpgradeWeaponPacket::handle, toServer);
        register(UseOldBloodSpellPacket.class, UseOldBloodSpellPacket::encode, UseOldBloodSpellPacket::decode, UseOldBloodSpellPacket::handle, toServer);
        register(UseSignPacket.class, UseSignPacket::encode, UseSignPacket::decode, UseSignPacket::handle, toServer);
        register(UseSorcererSpellPacket.class, UseSorcererSpellPacket::encode, UseSorcererSpellPacket::decode, UseSorcererSpellPacket::handle, toServer);
        register(UpdatePlayerSignsToServerPacket.class, UpdatePlayerSignsToServerPacket::encode, UpdatePlayerSignsToServerPacket::decode, UpdatePlayerSignsToServerPacket::handle, toServer);
        register(PlaceAbilityOnSlotPacket.class, PlaceAbilityOnSlotPacket::encode, PlaceAbilityOnSlotPacket::decode, PlaceAbilityOnSlotPacket::handle, toServer);
        register(UnlockUpgradeAbilityPacket.class, UnlockUpgradeAbilityPacket::encode, UnlockUpgradeAbilityPacket::decode, UnlockUpgradeAbilityPacket::handle, toServer);
        register(OpenAbilityScreenPacket.class, OpenAbilityScreenPacket::encode, OpenAbilityScreenPacket::decode, OpenAbilityScreenPacket::handle, toServer);
        register(OpenBestiaryPacket.class, OpenBestiaryPacket::encode, OpenBestiaryPacket::decode, OpenBestiaryPacket::handle, toServer);
        register(OpenCustomCraftingPacket.class, OpenCustomCraftingPacket::encode, OpenCustomCraftingPacket::decode, OpenCustomCraftingPacket::handle, toServer);
        register(OpenTravelPacket.class, OpenTravelPacket::encode, OpenTravelPacket::decode, OpenTravelPacket::handle, toServer);
        register(SetHorsePacket.class, SetHorsePacket::encode, SetHorsePacket::decode, SetHorsePacket::handle, toServer);
        register(SetSignPacket.class, SetSignPacket::encode, SetSignPacket::decode, SetSignPacket::handle, toServer);
        register(SetElderSpellPacket.class, SetElderSpellPacket::encode, SetElderSpellPacket::decode, SetElderSpellPacket::handle, toServer);
        register(SetSorcererSpellPacket.class, SetSorcererSpellPacket::encode, SetSorcererSpellPacket::decode, SetSorcererSpellPacket::handle, toServer);
        register(PostTeleportPlayerPacket.class, PostTeleportPlayerPacket::encode, PostTeleportPlayerPacket::decode, PostTeleportPlayerPacket::handle, toServer);
        register(RainApplyDamagePacket.class, RainApplyDamagePacket::encode, RainApplyDamagePacket::decode, RainApplyDamagePacket::handle, toServer);
        // ManagePartyToServerPacket is the 32nd registration, with id 31. The server-to-client
        // group continues the same counter from 32.
        register(ManagePartyToServerPacket.class, ManagePartyToServerPacket::encode, ManagePartyToServerPacket::decode, ManagePartyToServerPacket::handle, toServer);
        // server -> client
        register(AardSync.class, AardSync::encode, AardSync::decode, AardSync::handle, toClient);
        // AardSync just took 32, so BestiarySyncPacket is 33.
        register(BestiarySyncPacket.class, BestiarySyncPacket::encode, BestiarySyncPacket::decode, BestiarySyncPacket::handle, toClient);
        register(CategoriesSyncPacket.class, CategoriesSyncPacket::encode, CategoriesSyncPacket::decode, CategoriesSyncPacket::handle, toClient);
        register(ConsumePotionPacket.class, ConsumePotionPacket::encode, ConsumePotionPacket::decode, ConsumePotionPacket::handle, toClient);
        register(ContractsSyncPacket.class, ContractsSyncPacket::encode, ContractsSyncPacket::decode, ContractsSyncPacket::handle, toClient);
        register(CritParticleToClientPacket.class, CritParticleToClientPacket::encode, CritParticleToClientPacket::decode, CritParticleToClientPacket::handle, toClient);
        register(ElderDashPacket.class, ElderDashPacket::encode, ElderDashPacket::decode, ElderDashPacket::handle, toClient);
        register(InventoryToClientPacket.class, InventoryToClientPacket::encode, InventoryToClientPacket::decode, InventoryToClientPacket::handle, toClient);
        register(UpdateEntityLevelPacket.class, UpdateEntityLevelPacket::encode, UpdateEntityLevelPacket::decode, UpdateEntityLevelPacket::handle, toClient);
        register(UpdateMagmaMeteoriteTargerPacket.class, UpdateMagmaMeteoriteTargerPacket::encode, UpdateMagmaMeteoriteTargerPacket::decode, UpdateMagmaMeteoriteTargerPacket::handle, toClient);
        register(UpdatePlayerClassPacket.class, UpdatePlayerClassPacket::encode, UpdatePlayerClassPacket::decode, UpdatePlayerClassPacket::handle, toClient);
        register(UpdatePostInfoPacket.class, UpdatePostInfoPacket::encode, UpdatePostInfoPacket::decode, UpdatePostInfoPacket::handle, toClient);
        register(UpdatePlayerAbilitiesPacket.class, UpdatePlayerAbilitiesPacket::encode, UpdatePlayerAbilitiesPacket::decode, UpdatePlayerAbilitiesPacket::handle, toClient);
        register(UpdatePlayerDwarfPacket.class, UpdatePlayerDwarfPacket::encode, UpdatePlayerDwarfPacket::decode, UpdatePlayerDwarfPacket::handle, toClient);
        register(UpdatePlayerOldBloodPacket.class, UpdatePlayerOldBloodPacket::encode, UpdatePlayerOldBloodPacket::decode, UpdatePlayerOldBloodPacket::handle, toClient);
        register(UpdatePlayerSignsPacket.class, UpdatePlayerSignsPacket::encode, UpdatePlayerSignsPacket::decode, UpdatePlayerSignsPacket::handle, toClient);
        register(UpdatePlayerSorcererPacket.class, UpdatePlayerSorcererPacket::encode, UpdatePlayerSorcererPacket::decode, UpdatePlayerSorcererPacket::handle, toClient);
        register(StunnedSync.class, StunnedSync::encode, StunnedSync::decode, StunnedSync::handle, toClient);
        register(RecipeTradeSyncPacket.class, RecipeTradeSyncPacket::encode, RecipeTradeSyncPacket::decode, RecipeTradeSyncPacket::handle, toClient);
        // ModMobTypesSyncPacket closes the server-to-client group with id 51. TESyncPacket below
        // takes 52, making 53 messages in all.
        register(ModMobTypesSyncPacket.class, ModMobTypesSyncPacket::encode, ModMobTypesSyncPacket::decode, ModMobTypesSyncPacket::handle, toClient);
        // both ways
        register(TESyncPacket.class, TESyncPacket::encode, TESyncPacket::decode, TESyncPacket::handle, null);
    }

    /**
     * The type parameter ties the encoder, decoder and handler to the same message class, so a
     * mismatched method reference does not compile.
     */
    private static <MSG> void register(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                       BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
        // id++ hands the current value to this registration and leaves the counter one higher for
        // the next. Optional.ofNullable turns the null passed for TESyncPacket into an empty
        // direction, which leaves that message free to go either way.
        INSTANCE.registerMessage(id++, type, encoder, decoder, handler, Optional.ofNullable(direction));
    }

    /**
     * Sends over this client's connection to the server, so it is meant for client-side code.
     */
    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    /**
     * PacketDistributor.PLAYER targets a single connection. The supplier hands it the given
     * player.
     */
    public static void sendTo(Object msg, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    /**
     * Sends to every player in the entity's level within radius blocks of it.
     */
    public static void sendToNear(Object msg, Entity entity, double radius) {
        // On a level whose players are not ServerPlayer instances, the instanceof test fails for
        // all of them and nothing is sent.
        for (Player player : entity.m_9236_().m_6907_()) {
            // The distance is compared with radius itself, not its square, and <= includes the
            // edge. With radius 16, a player 16 blocks away gets the message and one 16.5 blocks
            // away does not. A ServerPlayer passed as the entity is at distance 0 and gets it too.
            if (player instanceof ServerPlayer && player.m_20270_(entity) <= radius) {
                sendTo(msg, (ServerPlayer) player);
            }
        }
    }
}
