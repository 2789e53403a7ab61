/*
 * Checks the effects of Forge events the host fires on its own: a farmer's trade list, the
 * contents of the mod's creative tabs, a sword's tooltip and a horse's travel to the Velen
 * dimension. It also drives one item use through the client, checking both sides. Each test starts
 * the host and reads the result where the game itself would: the offers as the trading screen
 * reads them, the tooltip lines as a screen builds them, the horse's capability after the
 * dimension change. The last test alters the creative flags, the hotbar and elder-blood state of
 * both players and restores them all in a finally block.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.standin.Launcher;

import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.horsestorage.IHorseData;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;
import pelvitix.init.WitcherWorldTabs;

/** The Forge events the host posts on its own: villager trades, creative tab contents, item tooltips, travel to another dimension; an item's use on both sides. */
class HostEventsTest {

    @Test
    void aFarmerOffersTheModsTrailRationsAfterTheStart() {
        Launcher host = Launcher.start(true);
        // A new villager created in the host's level, with farmer profession at level 1 set next.
        Villager farmer = new Villager(EntityType.f_20492_, host.level);
        farmer.m_34375_(new VillagerData(VillagerProfession.f_35590_, 1));
        MerchantOffers offers = farmer.m_6616_(); // as the trading screen reads them
        assertEquals(1, offers.size(), "the game's own farmer trades are not here");
        assertTrue(offers.get(0).m_45368_().m_150930_(ModItems.TRAILRATIONS.get()));
        assertTrue(offers.get(0).m_45352_().m_150930_(ModItems.ITEMCOIN.get()));
        // The offer pairs a coin stack of 10 with a ration stack of 8.
        assertEquals(10, offers.get(0).m_45352_().m_41613_());
        assertEquals(8, offers.get(0).m_45368_().m_41613_());
    }

    @Test
    void theModsTabsHoldItsItemsOnTheClient() {
        Launcher.start(true);
        // The tab's display items are read after start, so the mod's tab-contents handler must
        // already have filled them.
        assertTrue(WitcherWorldTabs.MAIN_TAB.get().getDisplayItems().stream().anyMatch(s -> s.m_150930_(ModItems.TRAILRATIONS.get())));
        assertTrue(WitcherWorldTabs.SWORDS_TAB.get().getDisplayItems().stream().anyMatch(s -> s.m_150930_(ModSwords.WOLF_SILVER_SWORD.get())));
    }

    @Test
    void aSwordsTooltipNamesItsLevelAndHidesTheBleedChance() {
        Launcher.start(true);
        ItemStack sword = new ItemStack(ModSwords.WOLF_SILVER_SWORD.get());
        // An item level of 50 is stored in the stack's tag, and the tooltip must print it.
        sword.m_41784_().m_128405_("itemLevel", 50);
        List<Component> lines = Screen.m_280152_(Minecraft.m_91087_(), sword);
        // The host shows the raw translation key followed by the level, so the line reads exactly
        // "witcherworld.requiereLvl 50".
        assertTrue(lines.stream().anyMatch(l -> l.getString().equals("witcherworld.requiereLvl 50")), lines.toString());
        String bleed = ModAttributes.BLEED_CHANCE.get().m_22087_(); // the sword has some, but the line goes
        // Each line's contents are searched for the attribute's key, so no line may mention the
        // bleed chance in any form.
        assertFalse(lines.stream().anyMatch(l -> l.m_214077_().toString().contains(bleed)), lines.toString());
    }

    @Test
    void aHorseTravelsToVelenWithItsData() {
        Launcher host = Launcher.start(true);
        // The Velen dimension is looked up by the key witcherworld:velen among the server's
        // levels.
        ServerLevel velen = host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("witcherworld", "velen")));
        AbstractHorse horse = EntityType.f_20457_.m_20615_(host.level);
        horse.m_6034_(70, 64, 70);
        host.level.m_7967_(horse);
        IHorseData data = HorseDataCapability.getHorseData(horse).orElseThrow(IllegalStateException::new);
        // An owner UUID is set so that survival of the horse's data after the move can be checked.
        data.SetOwnerUUID(host.player.m_20148_().toString());
        try {
            assertSame(horse, horse.m_5489_(velen)); // the mod's handler synchronises its data first
            // The horse's level is now Velen, so the same entity object moved rather than a copy.
            assertSame(velen, horse.m_9236_());
            // The data is read again from the horse after the move, and the owner set before it
            // must still be there.
            assertEquals(host.player.m_20148_().toString(), HorseDataCapability.getHorseData(horse).orElseThrow(IllegalStateException::new).getOwnerUUID());
        } finally {
            horse.m_146870_();
        }
    }

    /** The Elder Blood phial drunk in creative through the client, from the hotbar slot the client selected: both players
     * drink, the server's use ends the drink (entity event 9 to the client), and the client's player, finishing its own,
     * unlocks elder blood on the client too. */
    @Test
    void theElderBloodPhialDrunkInCreativeUnlocksElderBloodOnTheClientToo() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        LocalPlayer local = host.localPlayer;
        IPlayerOldBlood server = PlayerOldBloodCapability.getSpells(p).orElseThrow(IllegalStateException::new);
        IPlayerOldBlood client = PlayerOldBloodCapability.getSpells(local).orElseThrow(IllegalStateException::new);
        // Both sides' flags are saved for the finally block and then cleared, so the unlock below
        // must come from the drink.
        boolean serverHad = server.isElderUnlocked(), clientHad = client.isElderUnlocked();
        server.unlockElder(false);
        client.unlockElder(false);
        p.m_150110_().f_35937_ = true; // creative, as the game mode's abilities reach the client too
        local.m_150110_().f_35937_ = true;
        // The phial goes into hotbar slot 3 on the server only; the client sees it after the next
        // tick.
        p.m_150109_().m_6836_(3, new ItemStack(ModItems.ELDER_BLOOD_PHIAL.get()));
        try {
            host.tick(1); // the slot reaches the client
            local.m_150109_().f_35977_ = 3; // the hotbar key
            // The use starts from the client's game mode, as a right click would.
            Minecraft.m_91087_().f_91072_.m_233721_(local, InteractionHand.MAIN_HAND);
            assertTrue(p.m_6117_() && local.m_6117_(), "both players drink the phial");
            // After 101 ticks the client is still locked, so the unlock must come from the end of
            // the drink and not from an earlier step.
            host.tick(101);
            assertFalse(client.isElderUnlocked());
            host.tick(1); // the end of the drink
            assertTrue(server.isElderUnlocked());
            assertTrue(client.isElderUnlocked());
            assertFalse(local.m_6117_());
        } finally {
            // Any drink still going on either side is stopped before the other state is restored.
            p.m_5810_();
            local.m_5810_();
            server.unlockElder(serverHad);
            client.unlockElder(clientHad);
            p.m_150110_().f_35937_ = false;
            local.m_150110_().f_35937_ = false;
            // The slot is cleared on both sides and the selected slot goes back to 0, so later
            // tests find an empty hotbar.
            p.m_150109_().m_6836_(3, ItemStack.f_41583_);
            local.m_150109_().m_6836_(3, ItemStack.f_41583_);
            p.m_150109_().f_35977_ = 0;
            local.m_150109_().f_35977_ = 0;
        }
    }
}
