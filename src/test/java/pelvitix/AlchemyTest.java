/*
 * Runs alchemy gameplay on the host much as a player would: posting key events, using held items,
 * clicking inventory slots, rendering screen frames and sending packets directly. Assertions then
 * check the server player and, where a change is synced, the client player. Each test starts from
 * witcher(), which resets the server player, and undoes in a finally block or at its end what it
 * put into the world or inventory. rightClickOnto, spawn and attack act on the host directly: menu
 * clicks without a client, stationary mobs too tough to die, and damage read back as health lost.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;

import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.gui.crafting.ContainerCrafting;
import pelvitix.gui.crafting.CraftingScreen;
import pelvitix.init.KeyRegistry;
import pelvitix.init.ModArmor;
import pelvitix.init.ModBlocks;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModSwords;
import pelvitix.init.ModVillagerProfession;
import pelvitix.network.ConsumePotionToServerPacket;
import pelvitix.network.CustomCraftingPacket;
import pelvitix.network.Networking;

/** Alchemy: potions and their effects, oils, bombs, runestones and tweezers, and the crafting screen with its trades. */
class AlchemyTest {

    /**
     * Brings the server player to a known start: no motion, a human witcher, no effects, full
     * health and zero toxicity. Assertions such as the toxicity range after one swallow rely on
     * this zero.
     */
    private static Launcher witcher() {
        Launcher host = Launcher.start(true);
        host.localPlayer.m_6915_(); // no screen open on the client, none but the inventory on the server
        // Zeroes leftover motion; the dancing star test does the same after its blast pushes the
        // player.
        host.player.m_20256_(Vec3.f_82478_);
        // The class matters here: the third test shows that a sorcerer drinking a witcher potion
        // dies instead of getting its effect.
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        host.player.m_21219_();
        host.player.m_21153_(host.player.m_21233_());
        PlayerSignsCapability.getSigns(host.player).orElseThrow(IllegalStateException::new).setToxicity(0);
        return host;
    }

    /**
     * Throws IllegalStateException when the signs capability is missing, so a test stops at that
     * cause instead of at a later null.
     */
    private static IPlayerSigns signs(Player player) {
        return PlayerSignsCapability.getSigns(player).orElseThrow(IllegalStateException::new);
    }

    /** The potion key: the quick slot's potion (on both sides, as the inventory screen puts it there) is drunk on the server and comes back to the client's quick slot. */
    private static void pressConsumePotion(Launcher host, ItemStack inQuickSlot) {
        // The quick slot is a list holding one entry, the saved NBT of the stack.
        ListTag slot = new ListTag();
        slot.add(inQuickSlot.serializeNBT());
        signs(host.localPlayer).setPotionSlot(slot);
        // Both sides must hold the same potion, because the server drinks only what its own quick
        // slot holds. The packet sent straight to the server in the second test checks this.
        signs(host.player).setPotionSlot(slot.m_6426_());
        // The key is held down only while one key event is posted, so the client input handler
        // sees a single press, and then it is released.
        KeyRegistry.consume_potion.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(0, 0, 1, 0));
        KeyRegistry.consume_potion.m_7249_(false);
    }

    /**
     * Returns the same stack after one inventory tick, so its tag, including potionUses, exists
     * for tests to read or change.
     */
    private static ItemStack seededPotion(Launcher host, ItemStack potion) {
        potion.m_41720_().m_6883_(potion, host.level, host.player, 0, false); // the first inventory tick copies the item's defaults into the stack
        return potion;
    }

    /** A right click with the carried stack on a slot of the player's own inventory menu, as the server handles it. */
    private static ItemStack rightClickOnto(Player player, int inventoryIndex, ItemStack carried) {
        // Always uses the player's own inventory menu, as the docstring says, even when another
        // menu is open.
        var menu = player.f_36095_;
        int menuSlot = -1;
        // Menu positions are not inventory indices, so the loop looks for the menu slot backed by
        // inventoryIndex. If several match, the last one wins, and menuSlot stays -1 when none
        // does.
        for (int i = 0; i < menu.f_38839_.size(); i++) if (menu.f_38839_.get(i).getSlotIndex() == inventoryIndex) menuSlot = i;
        // The carried stack goes onto the menu's cursor, and the click is made with button 1 as a
        // PICKUP, which is the right click in the docstring.
        menu.m_142503_(carried);
        menu.m_150399_(menuSlot, 1, ClickType.PICKUP, player);
        // Whatever is still on the cursor is what the slot refused or left unused. The cursor is
        // emptied afterwards so the stack does not stay carried.
        ItemStack left = menu.m_142621_();
        menu.m_142503_(ItemStack.f_41583_);
        return left;
    }

    @Test
    void drinkingAPotionAppliesItsEffectSpendsADoseAndAddsToxicity() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BASIC_SWALLOW_POTION.get()));
        // One tick with the potion in hand seeds its defaults, as seededPotion does, before it is
        // used.
        host.tick(1);
        p.m_21205_().m_41720_().m_7203_(host.level, p, InteractionHand.MAIN_HAND);
        // Gives the drink time to finish before the effect and doses are read.
        host.tick(32);

        MobEffectInstance swallow = p.m_21124_(ModMobEffect.SWALLOW.get());
        assertNotNull(swallow);
        assertTrue(swallow.m_19557_() > 1100);
        ItemStack potion = p.m_21205_();
        assertSame(ModItems.BASIC_SWALLOW_POTION.get(), potion.m_41720_(), "a refillable potion stays in hand");
        // A basic swallow holds 2 doses, the amount the refill test restores, so one drink leaves
        // 1.
        assertEquals(1, potion.m_41783_().m_128451_("potionUses"));
        // Starting from zero, one basic swallow adds 19 or 20 toxicity.
        assertTrue(signs(p).getToxicity() >= 19 && signs(p).getToxicity() <= 20, "toxicity " + signs(p).getToxicity());
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void theQuickSlotKeyDrinksOnTheServerAndSyncsTheSlotBack() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        // Starting at 90 shows the cap: the enhanced swallow would push toxicity past 100, and it
        // stops at 100.
        signs(p).setToxicity(90);
        pressConsumePotion(host, seededPotion(host, new ItemStack(ModItems.ENHANCED_SWALLOW_POTION.get())));

        assertNotNull(p.m_21124_(ModMobEffect.SWALLOW.get()));
        assertEquals(100, signs(p).getToxicity(), "toxicity is capped at the maximum");
        // Reads the client's quick slot, which the server has synced back. An enhanced swallow
        // starts with 3 doses, so one drink leaves 2.
        ItemStack clientSlot = ItemStack.m_41712_(signs(host.localPlayer).getPotionSlot().m_128728_(0));
        assertEquals(2, clientSlot.m_41783_().m_128451_("potionUses"), "the client's quick slot shows one dose less");

        // white honey clears toxicity and the other effects, and adds none
        pressConsumePotion(host, seededPotion(host, new ItemStack(ModItems.BASIC_WHITE_HONEY_POTION.get())));
        assertEquals(0, signs(p).getToxicity());
        assertNull(p.m_21124_(ModMobEffect.SWALLOW.get()));

        // a potion the server's quick slot does not hold is not drunk
        Networking.sendToServer(new ConsumePotionToServerPacket(seededPotion(host, new ItemStack(ModItems.ENHANCED_SWALLOW_POTION.get()))));
        assertNull(p.m_21124_(ModMobEffect.SWALLOW.get()));

        // an empty vial does nothing
        ItemStack empty = seededPotion(host, new ItemStack(ModItems.BASIC_CAT_POTION.get()));
        // The cat potion is left with 0 doses.
        empty.m_41783_().m_128405_("potionUses", 0);
        pressConsumePotion(host, empty);
        assertNull(p.m_21124_(ModMobEffect.CAT.get()));
        assertEquals(0, signs(p).getToxicity());
        // Both quick slots are emptied so no potion is left for later tests.
        signs(host.localPlayer).setPotionSlot(new ListTag());
        signs(p).setPotionSlot(new ListTag());
    }

    @Test
    void witcherOnlyPotionsKillOtherClassesAndVialsRefillWithAlcohol() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        try {
            // The class switch stays inside try, so the finally block makes the player a witcher
            // again even if an assertion fails.
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN SORCERER");
            pressConsumePotion(host, seededPotion(host, new ItemStack(ModItems.BASIC_CAT_POTION.get())));
            assertNull(p.m_21124_(ModMobEffect.CAT.get()), "no effect for a sorcerer");
            assertTrue(p.m_21224_(), "a sorcerer drinking a witcher potion dies");
        } finally {
            // Brings the dead player back by resetting both fields and healing, before the class
            // is restored and the refill checks run.
            p.f_20890_ = false;
            p.f_20919_ = 0;
            p.m_21153_(p.m_21233_());
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        }

        // refill: one alcohol restores every dose; a full vial takes none; other items are refused
        ItemStack potion = seededPotion(host, new ItemStack(ModItems.BASIC_SWALLOW_POTION.get()));
        potion.m_41783_().m_128405_("potionUses", 0);
        // Inventory index 9 is the slot that rightClickOnto works on.
        p.m_150109_().m_6836_(9, potion);
        // Two torches are refused: the vial stays at 0 and both torches stay carried.
        ItemStack left = rightClickOnto(p, 9, new ItemStack(Items.f_42000_, 2));
        assertEquals(0, potion.m_41783_().m_128451_("potionUses"), "a torch is no alcohol");
        assertEquals(2, left.m_41613_());
        // Of two spirits, one is used and the vial goes from 0 to its full 2 doses.
        left = rightClickOnto(p, 9, new ItemStack(ModItems.DWARVEN_SPIRIT.get(), 2));
        assertEquals(2, potion.m_41783_().m_128451_("potionUses"));
        assertEquals(1, left.m_41613_());
        // The remaining spirit is offered again, and the full vial leaves it carried.
        left = rightClickOnto(p, 9, left);
        assertEquals(1, left.m_41613_(), "a full vial takes no alcohol");
        p.m_150109_().m_6836_(9, ItemStack.f_41583_);
    }

    @Test
    void effectsTickAndStunBlocksTheStunnedAttacker() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        BanditEntity bandit = ModEntities.BANDIT.get().m_20615_(host.level);
        bandit.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        bandit.m_21557_(true); // stands still: its own AI is not part of this job
        host.level.m_7967_(bandit);
        try {
            // swallow heals every 25 ticks
            p.m_21153_(p.m_21233_() - 10);
            p.m_7292_(new MobEffectInstance(ModMobEffect.SWALLOW.get(), 51, 0));
            host.tick(51);
            assertEquals(p.m_21233_() - 6, p.m_21223_(), 0.01);

            // poison hurts every 25 ticks: 3 << amplifier
            float before = bandit.m_21223_();
            // 26 ticks give one poison hit of 3 << 0 = 3 to the bandit, and then the effect has
            // run out.
            bandit.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 26, 0));
            host.tick(26);
            assertEquals(before - 3, bandit.m_21223_(), 0.01);
            assertFalse(bandit.m_21023_(ModMobEffect.POISON.get()), "the effect ran out");

            // a stunned mob is flagged, and its attacks are cancelled until the stun runs out
            bandit.m_7292_(new MobEffectInstance(ModMobEffect.STUN.get(), 5, 0));
            // Adding the stun sets the flag at once, before any tick.
            assertTrue(bandit.getPersistentData().m_128471_("witcher_stunned"));
            float health = p.m_21223_();
            // A hit from the stunned bandit on the player is refused, and health stays the same.
            assertFalse(p.m_6469_(p.m_269291_().m_269333_(bandit), 4));
            assertEquals(health, p.m_21223_());
            // Six ticks outlast the 5-tick stun, so the flag clears and the same hit now lands.
            host.tick(6);
            assertFalse(bandit.getPersistentData().m_128471_("witcher_stunned"));
            assertTrue(p.m_6469_(p.m_269291_().m_269333_(bandit), 4));
            // taken off before it runs out, as by milk, the stun ends the same way
            bandit.m_7292_(new MobEffectInstance(ModMobEffect.STUN.get(), 100, 0));
            bandit.m_21219_();
            assertFalse(bandit.getPersistentData().m_128471_("witcher_stunned"));
        } finally {
            // Runs whatever the outcome: removes the bandit, then clears the player's effects and
            // restores health.
            bandit.m_146870_();
            p.m_21219_();
            p.m_21153_(p.m_21233_());
        }
    }

    @Test
    void anOilOnASilverSwordAddsDamageAgainstItsMobTypeAndWearsOff() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        host.runCommand("WitcherWorld playerLevel set Dev 20");
        ItemStack sword = new ItemStack(ModSwords.GRIFFIN_SILVER_SWORD.get());
        p.m_150109_().m_6836_(9, sword);
        // Of two necrophage oils, one goes onto the sword and gives it 10 uses against
        // necrophages.
        ItemStack left = rightClickOnto(p, 9, new ItemStack(itemById("necrophage_oil"), 2));
        assertEquals(1, left.m_41613_(), "one oil is used");
        assertEquals("necrophage", sword.m_41783_().m_128461_("oilEffective"));
        assertEquals(10, sword.m_41783_().m_128451_("oilUses"));

        p.m_150109_().m_6836_(9, ItemStack.f_41583_);
        p.m_21008_(InteractionHand.MAIN_HAND, sword);
        LivingEntity drowner = spawn(host, ModEntities.DROWNED.get().m_20615_(host.level)); // a necrophage monster in the shipped witcher_mob_types
        LivingEntity bandit = spawn(host, ModEntities.BANDIT.get().m_20615_(host.level));
        // One tick after spawning, before the hits.
        host.tick(1);
        try {
            float atk = (float) p.m_21133_(Attributes.f_22281_);
            float blade = ((SwordItem) sword.m_41720_()).m_43299_();
            // The oil's share is BasicOilPercentDmg percent of the attack damage. For example, 10
            // percent of an attack of 8 adds 0.8.
            float oil = (float) (CommonConfig.BasicOilPercentDmg.get() * atk / 100);
            // the hit, then the silver sword's extra hit on a monster: 2.3 times the blade plus the oil's share of the attack
            assertEquals(atk + 2.3F * blade + oil, attack(p, drowner), 0.01);
            // Each hit spends one use, so 10 becomes 9.
            assertEquals(9, sword.m_41783_().m_128451_("oilUses"));
            // Nine hits on the bandit spend the last 9 uses even though it is no necrophage, so
            // uses run down on any hit.
            for (int i = 0; i < 9; i++) {
                bandit.m_21153_(bandit.m_21233_());
                assertEquals(atk, attack(p, bandit), 0.01, "no necrophage, no extra hit");
            }
            // With no uses left, the oil's id and level are cleared.
            assertEquals("", sword.m_41783_().m_128461_("oilId"), "the oil wore off");
            assertEquals(0, sword.m_41783_().m_128451_("oilLevel"));
            // The drowner still takes the silver sword's extra hit, but no longer the oil's share.
            assertEquals(atk + 2.3F * blade, attack(p, drowner), 0.01);
        } finally {
            drowner.m_146870_();
            bandit.m_146870_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void aDancingStarBurnsAndHurtsWhatIsNearWhereItLandsAndBreaksNests() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        // A block goes under the player's feet for the bomb to land on, and a monster nest one
        // block east.
        BlockPos feet = p.m_20183_();
        BlockPos ground = feet.m_7495_();
        BlockPos nest = feet.m_121945_(Direction.EAST);
        host.level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        host.level.m_46597_(nest, ModBlocks.MONSTER_NEST.get().m_49966_());
        LivingEntity bandit = spawn(host, ModEntities.BANDIT.get().m_20615_(host.level));
        // The bandit stands 1.5 blocks east, near where the bomb lands.
        bandit.m_6034_(p.m_20185_() + 1.5, p.m_20186_(), p.m_20189_());
        float pitch = p.m_146909_();
        Vec3 at = p.m_20182_();
        try {
            // A pitch of 90 aims straight down, so the bomb lands at the player's feet.
            p.m_146926_(90);
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BASIC_DANCING_STAR.get(), 2));
            p.m_21205_().m_41720_().m_7203_(host.level, p, InteractionHand.MAIN_HAND);
            // One of the two stars was thrown.
            assertEquals(1, p.m_21205_().m_41613_());
            assertTrue(p.m_36335_().m_41519_(ModItems.BASIC_DANCING_STAR.get()), "thrown bombs cool down");
            // Exactly one dancing star entity is within 3 blocks of the player.
            var bombs = host.level.m_6249_(null, p.m_20191_().m_82400_(3), e -> e.m_6095_() == ModEntities.DANCING_STAR.get());
            assertEquals(1, bombs.size());
            float before = bandit.m_21223_();
            // Ten ticks give the bomb time to land.
            host.tick(10);
            assertTrue(bombs.get(0).m_213877_(), "the bomb is gone once it landed");
            assertTrue(bandit.m_21223_() < before);
            assertTrue(bandit.m_6060_(), "set on fire");
            assertTrue(host.level.m_8055_(nest).m_60795_(), "the nest was destroyed");
        } finally {
            // Restores the pitch and the position and clears the bandit and the two placed blocks,
            // so later tests find the area as before.
            p.m_146926_(pitch);
            p.m_20256_(Vec3.f_82478_); // the blast pushed the thrower too
            p.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            bandit.m_146870_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            host.level.m_46597_(ground, Blocks.f_50016_.m_49966_());
            host.level.m_46597_(nest, Blocks.f_50016_.m_49966_());
            p.m_21153_(p.m_21233_());
        }
    }

    @Test
    void aPuffballPoisonsAndADimeritiumBombDispelsShieldsWhereTheyLand() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        BlockPos ground = p.m_20183_().m_7495_();
        host.level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        LivingEntity bandit = spawn(host, ModEntities.BANDIT.get().m_20615_(host.level));
        // The shield lasts 60 ticks, past the puffball's 10, so only the dimeritium bomb can
        // explain its removal.
        var shield = new MagicShieldEntity(ModEntities.MAGIC_SHIELD.get(), host.level);
        shield.setDuration(60);
        shield.m_6034_(p.m_20185_() - 2, p.m_20186_(), p.m_20189_());
        host.level.m_7967_(shield);
        float pitch = p.m_146909_();
        try {
            p.m_146926_(90);
            // Thrown straight down, like the dancing star.
            throwHeld(host, new ItemStack(ModItems.BASIC_DEVILS_PUFFBALL.get()));
            host.tick(10);
            MobEffectInstance poison = bandit.m_21124_(ModMobEffect.POISON.get());
            assertNotNull(poison);
            // The poison has amplifier 1.
            assertEquals(1, poison.m_19564_());
            // The thrower is recorded by UUID as the bandit's last attacker.
            assertEquals(p.m_20148_(), bandit.getPersistentData().m_128342_("LastAttacker"));
            assertFalse(shield.m_213877_(), "a puffball leaves shields alone");

            throwHeld(host, new ItemStack(ModItems.BASIC_DIMERITIUM_BOMB.get()));
            host.tick(10);
            assertTrue(shield.m_213877_());
        } finally {
            p.m_146926_(pitch);
            shield.m_146870_();
            bandit.m_146870_();
            host.level.m_46597_(ground, Blocks.f_50016_.m_49966_());
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            p.m_21219_();
            p.m_21153_(p.m_21233_());
        }
    }

    /**
     * Puts the bomb in the main hand and uses it once, as the dancing star test does inline.
     */
    private static void throwHeld(Launcher host, ItemStack bomb) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, bomb);
        bomb.m_41720_().m_7203_(host.level, host.player, InteractionHand.MAIN_HAND);
    }

    @Test
    void runestonesAndGlyphsGoIntoTheirSocketsAndTweezersTakeThemOut() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        ItemStack sword = new ItemStack(ModSwords.BEAR_SILVER_SWORD.get()); // one socket
        p.m_150109_().m_6836_(9, sword);
        // A dancing star is refused, and the cursor keeps its 1.
        ItemStack left = rightClickOnto(p, 9, new ItemStack(ModItems.BASIC_DANCING_STAR.get()));
        assertEquals(1, left.m_41613_(), "only runestones go into a weapon");
        // Of two runestones, one fills the only socket.
        left = rightClickOnto(p, 9, new ItemStack(itemById("lesser_chernobog_runestone"), 2));
        assertEquals(1, left.m_41613_());
        left = rightClickOnto(p, 9, left);
        assertEquals(1, left.m_41613_(), "the socket is full");
        // Runes is a list of compound tags (NBT type 10) with one entry.
        var runes = sword.m_41783_().m_128437_("Runes", 10);
        assertEquals(1, runes.size());
        // The sword's main-hand attribute modifiers include the attribute that belongs to the
        // socketed rune.
        assertFalse(sword.m_41638_(net.minecraft.world.entity.EquipmentSlot.MAINHAND).get(
                pelvitix.items.WitcherRunestones.getRuneAttribute(ItemStack.m_41712_(runes.m_128728_(0)))).isEmpty());

        left = rightClickOnto(p, 9, new ItemStack(ModItems.DIMERITIUM_TWEEZERS.get())); // a 100% chance to recover
        assertFalse(sword.m_41783_().m_128441_("Runes"), "the runes are taken out");
        // The tweezers have taken 1 damage.
        assertEquals(1, left.m_41773_(), "the tweezers wear");
        assertEquals(1, p.m_150109_().m_18947_(itemById("lesser_chernobog_runestone")), "the rune is recovered");
        p.m_150109_().m_6836_(9, ItemStack.f_41583_);
        // Removes the recovered rune from whichever of the 36 slots it went to.
        for (int i = 0; i < 36; i++) if (p.m_150109_().m_8020_(i).m_41720_() == itemById("lesser_chernobog_runestone")) p.m_150109_().m_6836_(i, ItemStack.f_41583_);
    }

    @Test
    void theCraftingKeyOpensTheScreenWhoseCraftButtonTakesTheIngredientsAndGivesTheItem() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        Minecraft mc = Minecraft.m_91087_();
        // the client's inventory mirrors the server's
        for (Player side : new Player[] {p, host.localPlayer}) {
            side.m_150109_().m_6836_(10, new ItemStack(ModItems.DWARVEN_SPIRIT.get(), 3));
            side.m_150109_().m_6836_(11, new ItemStack(ModItems.CELANDINE.get(), 1));
            side.m_150109_().m_6836_(12, new ItemStack(ModItems.CELANDINE.get(), 1));
        }
        try {
            // Presses the crafting key the same way pressConsumePotion presses the potion key.
            KeyRegistry.crafting.m_7249_(true);
            MinecraftForge.EVENT_BUS.post(new InputEvent.Key(0, 0, 1, 0));
            KeyRegistry.crafting.m_7249_(false);
            // The key opened ContainerCrafting on the server and CraftingScreen on the client.
            assertInstanceOf(ContainerCrafting.class, p.f_36096_);
            CraftingScreen screen = assertInstanceOf(CraftingScreen.class, mc.f_91080_);
            assertEquals("", ((ContainerCrafting) host.localPlayer.f_36096_).proffesion, "opened by the key: no trader");

            // Picks the swallow recipe in the potions category.
            screen.selected = new ResourceLocation("witcherworld:swallow_potion");
            screen.selectedCategory = "potions";
            screen.m_88315_(new GuiGraphics(mc, null), 0, 0, 0); // the frame lists the recipe's ingredients
            assertTrue(screen.isCrafteable());
            // After crafting, both sides go from 3 spirits to 2 and from 2 celandine to 0, so the
            // recipe takes 1 spirit and 2 celandine.
            screen.craft();

            for (Player side : new Player[] {p, host.localPlayer}) {
                assertEquals(2, side.m_150109_().m_18947_(ModItems.DWARVEN_SPIRIT.get()));
                assertEquals(0, side.m_150109_().m_18947_(ModItems.CELANDINE.get()));
            }
            assertEquals(1, p.m_150109_().m_18947_(ModItems.BASIC_SWALLOW_POTION.get()));
            // A new frame recounts the ingredients, and with no celandine left the recipe is no
            // longer craftable.
            screen.m_88315_(new GuiGraphics(mc, null), 0, 0, 0);
            assertFalse(screen.isCrafteable(), "no more celandine");
        } finally {
            // Closes the screen and clears the three items from both sides.
            host.localPlayer.m_6915_();
            for (Player side : new Player[] {p, host.localPlayer}) {
                for (int i = 0; i < 36; i++) {
                    var item = side.m_150109_().m_8020_(i).m_41720_();
                    if (item == ModItems.DWARVEN_SPIRIT.get() || item == ModItems.BASIC_SWALLOW_POTION.get() || item == ModItems.CELANDINE.get()) side.m_150109_().m_6836_(i, ItemStack.f_41583_);
                }
            }
        }
    }

    @Test
    void anArmourMastersTradeTakesThePieceAndCoinsAndTheBetterPieceKeepsItsGlyphs() {
        Launcher host = witcher();
        ServerPlayer p = host.player;
        Minecraft mc = Minecraft.m_91087_();
        Villager master = new Villager(EntityType.f_20492_, host.level);
        // The villager is an armor master at level 1, standing one block east of the player.
        master.m_34375_(new VillagerData(ModVillagerProfession.ARMOR_MASTER.get(), 1));
        master.m_6034_(p.m_20185_() + 1, p.m_20186_(), p.m_20189_());
        host.level.m_7967_(master);
        ItemStack chest = new ItemStack(ModArmor.BEAR_CHESTPLATE.get());
        p.m_150109_().m_6836_(9, chest);
        host.tick(1); // a tick in the inventory, as any piece has had before it is traded
        // A quen glyph goes into the chestplate.
        rightClickOnto(p, 9, new ItemStack(itemById("glyph_quen")));
        for (Player side : new Player[] {p, host.localPlayer}) {
            // Both sides then hold a copy of the glyphed chestplate at 9 and 50 coins at 10.
            side.m_150109_().m_6836_(9, chest.m_41777_());
            side.m_150109_().m_6836_(10, new ItemStack(ModItems.ITEMCOIN.get(), 50));
        }
        try {
            var interact = new PlayerInteractEvent.EntityInteract(p, InteractionHand.MAIN_HAND, master);
            // Forge's post returns true when the event was cancelled.
            assertTrue(MinecraftForge.EVENT_BUS.post(interact), "the villager's own screen does not open");
            CraftingScreen screen = assertInstanceOf(CraftingScreen.class, mc.f_91080_);
            assertEquals("armor_master", ((ContainerCrafting) host.localPlayer.f_36096_).proffesion);

            screen.selected = new ResourceLocation("witcherworld:enhanced_bear_chestplate");
            screen.selectedCategory = "armor_trades";
            screen.m_88315_(new GuiGraphics(mc, null), 0, 0, 0);
            assertTrue(screen.isCrafteable());
            screen.craft();

            // Coins go from 50 to 10, so the trade costs 40.
            assertEquals(10, p.m_150109_().m_18947_(ModItems.ITEMCOIN.get()));
            assertEquals(0, p.m_150109_().m_18947_(ModArmor.BEAR_CHESTPLATE.get()));
            int at = -1;
            // Searches the 36 slots for the enhanced chestplate, wherever the trade put it, and
            // keeps the last match.
            for (int i = 0; i < 36; i++) if (p.m_150109_().m_8020_(i).m_41720_() == ModArmor.ENHANCED_BEAR_CHESTPLATE.get()) at = i;
            ItemStack traded = p.m_150109_().m_8020_(at);
            assertEquals(1, traded.m_41783_().m_128437_("Glyphs", 10).size(), "the glyph came along");
        } finally {
            // Closes the screen, removes the villager and clears the coins and both chestplates
            // from both sides.
            host.localPlayer.m_6915_();
            master.m_146870_();
            for (Player side : new Player[] {p, host.localPlayer}) {
                for (int i = 0; i < 36; i++) {
                    var item = side.m_150109_().m_8020_(i).m_41720_();
                    if (item == ModItems.ITEMCOIN.get() || item == ModArmor.BEAR_CHESTPLATE.get() || item == ModArmor.ENHANCED_BEAR_CHESTPLATE.get()) side.m_150109_().m_6836_(i, ItemStack.f_41583_);
                }
            }
        }
    }

    @Test
    void aCraftingPacketNamingAnItemWithoutItsRecipeOrIngredientsGivesNothing() {
        Launcher host = witcher();
        // Sent as a client would send it, for an item whose recipe and ingredients the player
        // lacks.
        Networking.sendToServer(new CustomCraftingPacket(new ItemStack(ModArmor.ENHANCED_BEAR_CHESTPLATE.get()), 0));
        assertEquals(0, host.player.m_150109_().m_18947_(ModArmor.ENHANCED_BEAR_CHESTPLATE.get()));
    }

    /**
     * Looks up a mod item by its path under the witcherworld namespace.
     */
    private static Item itemById(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", id));
    }

    /** A mob next to the player that does not die of the hits here. */
    private static LivingEntity spawn(Launcher host, LivingEntity e) {
        // Two blocks east of the player.
        e.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_());
        ((Mob) e).m_21557_(true); // stands still: its own AI is not part of these jobs
        host.level.m_7967_(e);
        // Maximum health 1024, then full health, so no hit here kills the mob and each loss is the
        // whole damage.
        e.m_21051_(Attributes.f_22276_).m_22100_(1024);
        e.m_21153_(1024);
        return e;
    }

    /** What the host does when the player hits: hurt with the player's attack damage, then the held item's hurtEnemy; the health lost. */
    private static float attack(Player p, LivingEntity target) {
        float before = target.m_21223_();
        // Hurts the target with a player attack source for the full attack damage.
        target.m_6469_(p.m_269291_().m_269075_(p), (float) p.m_21133_(Attributes.f_22281_));
        ItemStack held = p.m_21205_();
        // Then lets the held item react to the hit, as the docstring says; the oil and the extra
        // silver hit come from here.
        held.m_41720_().m_7579_(held, target, p);
        // Returns the health lost to both steps together.
        return before - target.m_21223_();
    }
}
