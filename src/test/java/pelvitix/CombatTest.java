/*
 * Runs the mod's combat rules inside a live game host and measures them as lost health, attribute
 * values or item tags. Each test calls witcher() to get a witcher player at a chosen level through
 * the WitcherWorld commands. It then places mobs with target(), which stand still and have health
 * to spare. Held items change the player's attributes only after hold() ticks once, so every
 * damage reading comes after a hold(). The finally blocks discard spawned entities and empty the
 * slots and equipment a test filled. Where a test changes an attribute base, its finally block
 * puts the base back.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.standin.Launcher;

import pelvitix.gui.upgrade.ContainerUpgrade;
import pelvitix.init.ModArmor;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModSwords;
import pelvitix.items.WitcherSwordTier;

/** Combat: swords against mob types, the damage rules, armour, arrows, upgrades and the loot the mod adds. */
class CombatTest {

    /**
     * The level chosen here is what the level checks compare against. For example, witcher(5) is
     * below the griffin silver sword's 11 and the feline helmet's 14, while witcher(20) passes
     * both.
     */
    private static Launcher witcher(int level) {
        Launcher host = Launcher.start(true);
        host.localPlayer.m_6915_(); // no screen open on the client, none but the inventory on the server
        host.player.m_20256_(Vec3.f_82478_);
        // The commands name the player Dev, and every assertion that follows reads host.player, so
        // the two are taken to be one player.
        host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        host.runCommand("WitcherWorld resetAbilities Dev");
        host.runCommand("WitcherWorld playerLevel set Dev " + level);
        host.player.m_21219_();
        host.player.m_21153_(host.player.m_21233_());
        return host;
    }

    /** A mob next to the player that does not die of the hits here. */
    private static LivingEntity target(Launcher host, LivingEntity e) {
        // The mob goes two blocks along x from the player at the same height, close enough for
        // attack() to reach it.
        e.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_());
        ((Mob) e).m_21557_(true); // stands still: its own AI is not part of these jobs
        host.level.m_7967_(e);
        // The attribute is raised to 1024 before the mob's own value is set to 1024. These two
        // values are what let a target take many sword hits in a row.
        e.m_21051_(Attributes.f_22276_).m_22100_(1024);
        e.m_21153_(1024);
        return e;
    }

    /**
     * Holding an item goes through here rather than equipping directly, because an attribute read
     * in the same tick would still show the previous item.
     */
    private static void hold(Launcher host, ItemStack stack) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        host.tick(1); // the held item's modifiers reach the player's attributes
    }

    /** The player hits the target: the damage dealt. */
    private static float attack(Player p, LivingEntity target) {
        // Only what changes during the single m_5706_ call is counted, so any effect that lands on
        // a later tick is not part of the returned damage.
        float before = target.m_21223_();
        p.m_5706_(target);
        return before - target.m_21223_();
    }

    @Test
    void silverSwordsHitMonstersHarderAndSteelSwordsHumans() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        LivingEntity harpy = target(host, ModEntities.HARPY.get().m_20615_(host.level)); // "monster" in witcher_mob_types
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level)); // "human"
        try {
            // a hit, and on the sword's own kind of foe a second hit of 2.3 times the blade
            hold(host, new ItemStack(ModSwords.GRIFFIN_SILVER_SWORD.get()));
            // atk is read after hold(), so it already includes the sword's own modifier. blade is
            // the sword tier's extra value and is asserted positive so the bonus case can differ
            // from a plain hit.
            float atk = (float) p.m_21133_(Attributes.f_22281_);
            float blade = ((SwordItem) p.m_21205_().m_41720_()).m_43299_();
            assertTrue(blade > 0);
            // For example, with atk 10 and blade 6 the harpy loses 10 + 2.3 × 6 = 23.8 and the
            // bandit loses 10. The delta of 0.01 absorbs float rounding.
            assertEquals(atk + 2.3F * blade, attack(p, harpy), 0.01, "silver on a monster");
            assertEquals(atk, attack(p, bandit), 0.01, "silver on a human");

            // Steel mirrors silver: the 2.3 × blade bonus now falls on the bandit and not on the
            // harpy.
            hold(host, new ItemStack(ModSwords.GRIFFIN_STEEL_SWORD.get()));
            atk = (float) p.m_21133_(Attributes.f_22281_);
            blade = ((SwordItem) p.m_21205_().m_41720_()).m_43299_();
            assertEquals(atk + 2.3F * blade, attack(p, bandit), 0.01, "steel on a human");
            assertEquals(atk, attack(p, harpy), 0.01, "steel on a monster");
        } finally {
            // Discarding the mobs in finally keeps them from staying in the world when an
            // assertion fails.
            harpy.m_146870_();
            bandit.m_146870_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void aRandomStatsSwordRollsItsStatsOnceWhenItsOwnerFirstCarriesIt() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        ItemStack sword = new ItemStack(ModSwords.RANDOMSILVERSWORD.get());
        // A fresh random sword shows the placeholder name and has no main-hand attack modifier
        // until it is rolled.
        assertEquals("??????", sword.m_41786_().getString());
        assertFalse(sword.m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22281_), "no stats before the roll");
        try {
            // The roll happens while the sword sits in the inventory, so a single host tick after
            // placing it in slot 9 is enough.
            p.m_150109_().m_6836_(9, sword);
            host.tick(1);
            CompoundTag tag = sword.m_41783_();
            assertTrue(tag.m_128471_("stats_added"));
            int level = tag.m_128451_("itemLevel");
            // At player level 20 the rolled itemLevel must fall between 15 and 23, that is from 5
            // below to 3 above the player's level.
            assertTrue(level >= 15 && level <= 23, "item level near the player's: " + level);
            assertNotEquals("??????", sword.m_41786_().getString());
            // The stored randomDmg and the applied attack modifier must agree to 1e-6, so the
            // saved roll and the stat the player gets are the same number.
            assertEquals(tag.m_128459_("randomDmg"), sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().m_22218_(), 1.0E-6);
            assertTrue(tag.m_128459_("critChance") + tag.m_128459_("bleedChance") + tag.m_128459_("poisonChance") > 0, "one bonus chance at least");

            // This copy is taken before the player jumps to level 40. An equal tag one tick later
            // shows no second roll, even though the level range for a roll would now differ.
            CompoundTag rolled = tag.m_6426_();
            host.runCommand("WitcherWorld playerLevel set Dev 40");
            host.tick(1);
            assertEquals(rolled, sword.m_41783_(), "rolled once");
        } finally {
            p.m_150109_().m_6836_(9, ItemStack.f_41583_);
        }
    }

    @Test
    void hitsWithAWeaponOfAnotherClassOrLevelOrBareHandsDealHalfAPoint() {
        Launcher host = witcher(5);
        ServerPlayer p = host.player;
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        try {
            hold(host, new ItemStack(ModSwords.GRIFFIN_SILVER_SWORD.get())); // needs level 11
            // 0.5 is the flat damage for a weapon the player may not use. Here the player is at
            // level 5 against the sword's 11.
            assertEquals(0.5F, attack(p, bandit), 0.001);

            host.runCommand("WitcherWorld playerLevel set Dev 20");
            hold(host, new ItemStack(ModSwords.DAGGER.get())); // for sorcerers and elder bloods
            assertEquals(0.5F, attack(p, bandit), 0.001);

            // This sword's class and base level would be allowed at 20, but the itemLevel of 30
            // written into its tag is above the player's level, so it also deals 0.5.
            ItemStack rolled = new ItemStack(ModSwords.GRIFFIN_SILVER_SWORD.get());
            rolled.m_41784_().m_128405_("itemLevel", 30);
            hold(host, rolled);
            assertEquals(0.5F, attack(p, bandit), 0.001);

            hold(host, ItemStack.f_41583_);
            assertEquals(0.5F, attack(p, bandit), 0.001);

            // The same dagger in a sorcerer's hand deals the full attack value, which shows the
            // earlier 0.5 came from the class check.
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN SORCERER");
            hold(host, new ItemStack(ModSwords.DAGGER.get()));
            assertEquals((float) p.m_21133_(Attributes.f_22281_), attack(p, bandit), 0.001, "a sorcerer's own dagger");
        } finally {
            bandit.m_146870_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
        }
    }

    @Test
    void certainCritBleedAndPoisonChancesAllLand() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        // The three chance attributes are listed together so that one loop can raise them to 100
        // and the finally block can restore them from bases.
        Attribute[] chances = {ModAttributes.CRITICAL_CHANCE.get(), ModAttributes.BLEED_CHANCE.get(), ModAttributes.POISON_CHANCE.get()};
        double[] bases = new double[3];
        try {
            hold(host, new ItemStack(ModSwords.GRIFFIN_SILVER_SWORD.get()));
            float atk = (float) p.m_21133_(Attributes.f_22281_);
            for (int i = 0; i < 3; i++) {
                bases[i] = p.m_21051_(chances[i]).m_22115_();
                p.m_21051_(chances[i]).m_22100_(100);
            }
            // A critical hit deals 1.3 times the attack; for example, attack 10 gives 13.
            assertEquals(atk * 1.3F, attack(p, bandit), 0.01, "a critical hit");
            assertTrue(bandit.m_21023_(ModMobEffect.BLEED.get()));
            assertTrue(bandit.m_21023_(ModMobEffect.POISON.get()));
            // The hit also writes the player's UUID as LastAttacker in the bandit's persistent
            // data, plus one entry in attackersTag, read as a list of compound tags (NBT type 10).
            assertEquals(p.m_20148_(), bandit.getPersistentData().m_128342_("LastAttacker"));
            assertEquals(1, bandit.getPersistentData().m_128437_("attackersTag", 10).size());
        } finally {
            for (int i = 0; i < 3; i++) p.m_21051_(chances[i]).m_22100_(bases[i]);
            bandit.m_146870_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void mobHitsOnPlayersAreCutByResistanceAndByTheLevelGap() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        var resistance = p.m_21051_(ModAttributes.MONSTER_RESISTANCE.get());
        double base = resistance.m_22115_();
        var armour = p.m_21051_(Attributes.f_22284_);
        double armourBase = armour.m_22115_();
        try {
            // The mob's entityLevel of 20 matches the player's 20, so the first hit gets no
            // level-gap cut.
            bandit.getPersistentData().m_128405_("entityLevel", 20);
            resistance.m_22100_(25);
            float before = p.m_21223_();
            float hit = (float) p.m_21133_(Attributes.f_22284_) + 8; // the armour value is taken off first
            p.m_6469_(p.m_269291_().m_269333_(bandit), hit);
            // After the armour value is taken off, 8 remains. 25% monster resistance leaves 8 ×
            // 0.75 = 6.
            assertEquals(before - 6, p.m_21223_(), 0.01, "25% monster resistance against a human's hit");

            // The player is now level 10 and the mob still 20. The same 8 becomes 6 after
            // resistance and is then halved to 3.
            host.runCommand("WitcherWorld playerLevel set Dev 10");
            p.m_21153_(p.m_21233_());
            before = p.m_21223_();
            hit = (float) p.m_21133_(Attributes.f_22284_) + 8;
            p.m_6469_(p.m_269291_().m_269333_(bandit), hit);
            assertEquals(before - 3, p.m_21223_(), 0.01, "a level 20 mob hits a level 10 player half as hard");

            bandit.getPersistentData().m_128473_("entityLevel"); // as with the level system off
            // Armour 10 above its base faces a hit of 5. Because the armour value is subtracted
            // first, nothing reaches the player.
            armour.m_22100_(armourBase + 10);
            before = p.m_21223_();
            p.m_6469_(p.m_269291_().m_269333_(bandit), 5);
            assertEquals(before, p.m_21223_(), 0.01, "a hit the armour takes whole does no harm");
        } finally {
            armour.m_22100_(armourBase);
            resistance.m_22100_(base);
            bandit.m_146870_();
            p.m_21153_(p.m_21233_());
        }
    }

    @Test
    void armourGoesOnOnlyForItsClassAndLevelAndGivesItsBonuses() {
        Launcher host = witcher(10);
        ServerPlayer p = host.player;
        int chestSlot = -1;
        // The menu slot sought is the one whose slot index is 36 plus the chest slot's index. If
        // none matches, chestSlot stays -1.
        for (int i = 0; i < p.f_36095_.f_38839_.size(); i++) if (p.f_36095_.f_38839_.get(i).getSlotIndex() == 36 + EquipmentSlot.CHEST.m_20749_()) chestSlot = i;
        // The resistance is read before the chestplate is worn, because the bear chestplate must
        // add exactly 20 on top of it.
        double resistance = p.m_21133_(ModAttributes.MONSTER_RESISTANCE.get());
        try {
            ItemStack chest = new ItemStack(ModArmor.BEAR_CHESTPLATE.get()); // witchers from level 15
            p.m_150109_().m_6836_(9, chest);
            host.tick(1); // a tick in the inventory, as any piece has had before it is worn
            p.m_150109_().m_6836_(9, ItemStack.f_41583_);
            // A non-empty stack returned by click() means the chestplate stayed on the cursor and
            // was refused. The first refusal is for level 10, below the chestplate's 15.
            assertFalse(click(p, chestSlot, 0, chest).m_41619_(), "too low a level");
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN SORCERER");
            host.runCommand("WitcherWorld playerLevel set Dev 20");
            // At level 20 a sorcerer is still refused, this time for class.
            assertFalse(click(p, chestSlot, 0, chest).m_41619_(), "not a witcher");
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            assertTrue(click(p, chestSlot, 0, chest).m_41619_());
            assertSame(ModArmor.BEAR_CHESTPLATE.get(), p.m_6844_(EquipmentSlot.CHEST).m_41720_());
            // chest is re-read from the worn slot, so the glyph assertions below look at the stack
            // actually worn and not the one first created.
            chest = p.m_6844_(EquipmentSlot.CHEST);
            host.tick(1);
            assertEquals(resistance + 20, p.m_21133_(ModAttributes.MONSTER_RESISTANCE.get()), 0.001);

            // a glyph goes into the chestplate's socket and its modifier applies where it is worn
            ItemStack left = click(p, chestSlot, 1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "glyph_quen"))));
            // A right click (button 1) that leaves nothing carried shows the glyph left the cursor
            // and went into the socket.
            assertTrue(left.m_41619_());
            // The Glyphs list holds one compound entry, and the chestplate's chest-slot modifier
            // map is no longer empty.
            assertEquals(1, chest.m_41783_().m_128437_("Glyphs", 10).size());
            assertFalse(chest.m_41638_(EquipmentSlot.CHEST).isEmpty());

            // the full wolf set spares its wearer the bombs' cooldown
            p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModArmor.WOLF_HELMET.get()));
            p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModArmor.WOLF_CHESTPLATE.get()));
            p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModArmor.WOLF_LEGGINGS.get()));
            p.m_8061_(EquipmentSlot.FEET, new ItemStack(ModArmor.WOLF_BOOTS.get()));
            // The loop waits up to 200 ticks for any cooldown left from an earlier throw, so the
            // assertion below sees only this throw.
            for (int i = 0; i < 200 && p.m_36335_().m_41519_(ModItems.BASIC_DEVILS_PUFFBALL.get()); i++) host.tick(1); // an earlier throw's cooldown runs out
            p.m_146926_(-90); // thrown upwards, away from everything
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BASIC_DEVILS_PUFFBALL.get(), 2));
            // The item is used directly on the server player. With the full wolf set worn, no
            // cooldown may be found right after the throw.
            p.m_21205_().m_41720_().m_7203_(host.level, p, InteractionHand.MAIN_HAND);
            assertFalse(p.m_36335_().m_41519_(ModItems.BASIC_DEVILS_PUFFBALL.get()));
        } finally {
            p.m_146926_(0);
            // This discards the puffball entities within 5 blocks of the player, so a thrown one
            // does not remain after the test.
            for (var e : host.level.m_6249_(null, p.m_20191_().m_82400_(5), e -> e.m_6095_() == ModEntities.DEVILS_PUFFBALL.get())) e.m_146870_();
            for (EquipmentSlot s : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) p.m_8061_(s, ItemStack.f_41583_);
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            host.runCommand("WitcherWorld setRaceAndClass Dev HUMAN WITCHER");
            host.tick(1);
        }
    }

    @Test
    void shacklesPutOnAPlayerCancelTheirInteractions() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        // The jailer is a second server player built only to use the shackle; the shown code never
        // adds it to the level.
        ServerPlayer jailer = new ServerPlayer(host.server, host.level, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Jailer".getBytes()), "Jailer"));
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        try {
            // Forge's post returns whether the event was canceled. False here means Dev can still
            // interact before being shackled.
            assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(p, InteractionHand.MAIN_HAND, bandit, Vec3.f_82478_)));
            // what the host does when the jailer right-clicks Dev with the shackles in hand
            Item shackle = ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "dimeritium_shackle"));
            ItemStack shackles = new ItemStack(shackle);
            // The chest slot is filled first, so the test can check that this item is moved into
            // Dev's inventory when the shackle takes the slot.
            p.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
            shackle.m_6880_(shackles, jailer, p, InteractionHand.MAIN_HAND);
            assertSame(shackle, p.m_6844_(EquipmentSlot.CHEST).m_41720_());
            assertTrue(shackles.m_41619_()); // the jailer's one shackle is on Dev, not in both places
            assertTrue(java.util.stream.IntStream.range(0, p.m_150109_().m_6643_()).anyMatch(i -> p.m_150109_().m_8020_(i).m_41720_() == Items.f_42408_)); // Dev's chestplate is back in his inventory
            // After shackling, the same event comes back canceled.
            assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(p, InteractionHand.MAIN_HAND, bandit, Vec3.f_82478_)));
        } finally {
            p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            // The chest item that the shackle moved into the inventory is removed from whatever
            // slot it ended up in.
            for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_41720_() == Items.f_42408_) p.m_150109_().m_6836_(i, ItemStack.f_41583_);
            bandit.m_146870_();
        }
    }

    /** The longbow drawn and let go through the client: the dimeritium arrow it shoots hits harder with the player's attack. */
    @Test
    void aDimeritiumArrowShotFromTheLongbowHitsHarderWithThePlayersAttack() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        // Drawing and releasing go through the client's game mode and the client player, the same
        // path a real player's input takes.
        MultiPlayerGameMode client = Minecraft.m_91087_().f_91072_;
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        // The bandit is placed three blocks along z and one block below the player's eye height.
        bandit.m_6034_(p.m_20185_(), p.m_20188_() - 1, p.m_20189_() + 3);
        try {
            hold(host, new ItemStack(ModItems.LONGBOW.get()));
            p.m_150109_().m_6836_(9, new ItemStack(ModItems.DIMERITIUM_ARROW.get(), 2));
            p.m_20256_(Vec3.f_82478_); // standing still, looking at the bandit
            p.m_146922_(0);
            p.m_146926_(0);
            client.m_233721_(host.localPlayer, InteractionHand.MAIN_HAND); // the bow is drawn
            host.tick(20); // fully
            float before = bandit.m_21223_();
            client.m_105277_(host.localPlayer);
            host.tick(5);
            // Slot 9 started with 2 arrows, so 1 left means exactly one arrow was shot.
            assertEquals(1, p.m_150109_().m_8020_(9).m_41613_(), "one arrow is used");
            // For example, attack 10 gives ceil(3 × (2 + 10 / 4)) = ceil(13.5) = 14. The delta of
            // 1 allows for rounding inside the arrow's damage.
            double expected = Math.ceil(3 * (2.0 + p.m_21133_(Attributes.f_22281_) / 4));
            assertEquals(expected, before - bandit.m_21223_(), 1.0);
        } finally {
            bandit.m_146870_();
            p.m_150109_().m_6836_(9, ItemStack.f_41583_);
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void theMasterCauldronUpgradesPlainSwordsForCoinsAndTheMasterAnvilPlainArmour() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        BlockPos at = p.m_20183_().m_121945_(Direction.NORTH);
        var cauldron = ModBlocks.MASTER_CAULDRON_BLOCK.get().m_49966_();
        host.level.m_46597_(at, cauldron);
        try {
            // The cauldron is used directly with the player as user, and the menu then open must
            // be the upgrade container.
            cauldron.m_60734_().m_6227_(cauldron, host.level, at, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false));
            ContainerUpgrade menu = assertInstanceOf(ContainerUpgrade.class, p.f_36096_);
            // This sword is built from a witcher tier but never registered. The finally block
            // finds such items by their missing registry key.
            Item plain = new SwordItem(new WitcherSwordTier("rusty_steel_sword", null), 3, -2.4F, new Item.Properties());
            ItemStack sword = new ItemStack(plain);
            menu.m_142503_(sword);
            // The sword on the cursor is dropped into slot 1, the item slot, and the result slot
            // then shows the upgrade preview.
            menu.m_150399_(1, 0, ClickType.PICKUP, p); // into the item slot
            ItemStack result = menu.resultSlot.m_7993_();
            // For a level 20 player the result is Enhanced at itemLevel 21 and costs 85 coins. Its
            // attack modifier is witcher_base_dmg plus 20.
            assertEquals("Enhanced", result.m_41783_().m_128461_("witcher_tier"));
            assertEquals(21, result.m_41783_().m_128451_("itemLevel"));
            assertEquals(85, menu.price);
            double base = result.m_41783_().m_128459_("witcher_base_dmg");
            assertEquals(base + 20, result.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().m_22218_(), 0.001);

            // With no coins, m_6366_ with 0 returns false and the result slot refuses to be taken.
            assertFalse(menu.m_6366_(p, 0), "not enough coins");
            assertFalse(menu.resultSlot.m_8010_(p));
            // The two stacks give 64 + 30 = 94 coins. Since the price of 85 is above 64, the 9
            // left over show that payment draws from both stacks.
            p.m_150109_().m_6836_(20, new ItemStack(ModItems.ITEMCOIN.get(), 64));
            p.m_150109_().m_6836_(21, new ItemStack(ModItems.ITEMCOIN.get(), 30));
            assertTrue(menu.m_6366_(p, 0));
            assertEquals(94 - 85, p.m_150109_().m_18947_(ModItems.ITEMCOIN.get()));
            assertTrue(menu.itemSlot.m_7993_().m_41619_(), "the plain sword is used up");
            // A left click on slot 0 takes the result onto the cursor. It is still the same
            // unregistered item, now tagged Enhanced.
            menu.m_150399_(0, 0, ClickType.PICKUP, p); // take the result
            assertSame(plain, menu.m_142621_().m_41720_());
            assertEquals("Enhanced", menu.m_142621_().m_41783_().m_128461_("witcher_tier"));
            menu.m_142503_(ItemStack.f_41583_);
            host.localPlayer.m_6915_();

            // the master anvil takes plain armour, and no swords
            var anvil = ModBlocks.MASTER_ANVIL_BLOCK.get().m_49966_();
            host.level.m_46597_(at, anvil);
            anvil.m_60734_().m_6227_(anvil, host.level, at, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false));
            menu = assertInstanceOf(ContainerUpgrade.class, p.f_36096_);
            // The anvil's item slot refuses both the plain sword and witcher armour.
            assertFalse(menu.itemSlot.m_5857_(new ItemStack(plain)));
            assertFalse(menu.itemSlot.m_5857_(new ItemStack(ModArmor.BEAR_CHESTPLATE.get())), "witcher armour is upgraded otherwise");
            ItemStack helmet = new ItemStack(Items.f_42468_);
            menu.m_142503_(helmet);
            menu.m_150399_(1, 0, ClickType.PICKUP, p);
            result = menu.resultSlot.m_7993_();
            assertEquals("Enhanced", result.m_41783_().m_128461_("witcher_tier"));
            // The plain helmet costs 50, and its head-slot monster resistance modifier is 1.0.
            assertEquals(50, menu.price);
            assertEquals(1.0, result.m_41638_(EquipmentSlot.HEAD).get(ModAttributes.MONSTER_RESISTANCE.get()).iterator().next().m_22218_(), 0.001);
            // Shift-clicking the helmet back out empties the result slot and sets the price back
            // to 0.
            menu.m_150399_(1, 0, ClickType.QUICK_MOVE, p); // the helmet shift-clicked back out
            assertTrue(menu.resultSlot.m_7993_().m_41619_(), "no upgrade is left to pay for");
            assertEquals(0, menu.price);
        } finally {
            // The anvil menu is still open when the test ends, so this check runs on the normal
            // path as well as after a failure.
            if (p.f_36096_ instanceof ContainerUpgrade open) open.itm.m_6836_(0, ItemStack.f_41583_);
            host.localPlayer.m_6915_();
            host.level.m_46597_(at, Blocks.f_50016_.m_49966_());
            // Only the 36 main inventory slots are scanned, for the coins, the helmet and the
            // unregistered items this test created.
            for (int i = 0; i < 36; i++) {
                Item item = p.m_150109_().m_8020_(i).m_41720_();
                if (item == ModItems.ITEMCOIN.get() || item == Items.f_42468_ || ForgeRegistries.ITEMS.getKey(item) == null) p.m_150109_().m_6836_(i, ItemStack.f_41583_); // the coins, the helmet, and the plain pieces made here
            }
        }
    }

    @Test
    void lootModifiersFromTheirFilesAddTheirItemsToTheirTables() throws Exception {
        Launcher.start(true);
        IGlobalLootModifier wolf = modifier("wolf_modifier");
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Against the wolf table, low rolls yield a wolf sliver. The same rolls add nothing to the
        // cat table, so the modifier checks which table it is applied to.
        wolf.apply(loot, new LootContext(new ResourceLocation("minecraft:entities/wolf"), lowRolls()));
        assertTrue(loot.stream().anyMatch(s -> s.m_150930_(ModItems.WOLFSLIVER.get())), "a low roll gives a wolf sliver");
        ObjectArrayList<ItemStack> other = new ObjectArrayList<>();
        wolf.apply(other, new LootContext(new ResourceLocation("minecraft:entities/cat"), lowRolls()));
        assertTrue(other.isEmpty(), "other tables are left alone");

        IGlobalLootModifier pots = modifier("pots_and_mimics_modifier");
        ObjectArrayList<ItemStack> pot = new ObjectArrayList<>();
        // The pot starts with one unrelated item. Afterwards it holds only 2 coins, so the
        // original item was removed, not added to.
        pot.add(new ItemStack(ModItems.DOGTALLOW.get()));
        pots.apply(pot, new LootContext(new ResourceLocation("pots_and_mimics:blocks/treasure_pot"), lowRolls()));
        assertEquals(1, pot.size(), "the pot's loot is replaced by coins");
        assertSame(ModItems.ITEMCOIN.get(), pot.get(0).m_41720_());
        assertEquals(2, pot.get(0).m_41613_());

        IGlobalLootModifier monster = modifier("monster_modifier");
        ObjectArrayList<ItemStack> drops = new ObjectArrayList<>();
        // The harpy's table gets one part, while the mod's own wolf table gets none.
        monster.apply(drops, new LootContext(new ResourceLocation("witcherworld:entities/harpy"), lowRolls()));
        assertEquals(1, drops.size(), "a monster's table gets one monster part");
        ObjectArrayList<ItemStack> animal = new ObjectArrayList<>();
        monster.apply(animal, new LootContext(new ResourceLocation("witcherworld:entities/wolf"), lowRolls()));
        assertTrue(animal.isEmpty());
    }

    /** The modifier its data file (data/witcherworld/loot_modifiers) describes, read with the codec its "type" names. */
    private static IGlobalLootModifier modifier(String name) throws Exception {
        JsonElement json;
        // The file is read from the classpath, and try closes the stream once the JSON has been
        // parsed.
        try (var in = CombatTest.class.getClassLoader().getResourceAsStream("data/witcherworld/loot_modifiers/" + name + ".json")) {
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        // The JSON's type field selects a serializer from Forge's registry, which then parses the
        // whole JSON. getOrThrow turns a bad file into a test failure.
        var codec = RegistryManager.getRegistry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                .getValue(new ResourceLocation(json.getAsJsonObject().get("type").getAsString()));
        return codec.parse(JsonOps.INSTANCE, json).getOrThrow();
    }

    /** A random source whose rolls all come out lowest. */
    private static RandomSource lowRolls() {
        return new RandomSource() {
            // With false and zero from every method, a check of the form roll < chance passes for
            // any chance above 0, and an int pick always takes the first option.
            public boolean m_188499_() { return false; }
            public double m_188500_() { return 0; }
            public float m_188501_() { return 0; }
            public int m_188503_(int bound) { return 0; }
            public long m_188505_() { return 0; }
        };
    }

    /** A click (button 0 left, 1 right) with the carried stack on a slot of the player's own menu, as the server handles it; what is left carried. */
    private static ItemStack click(Player player, int menuSlot, int button, ItemStack carried) {
        var menu = player.f_36095_;
        menu.m_142503_(carried);
        menu.m_150399_(menuSlot, button, ClickType.PICKUP, player);
        ItemStack left = menu.m_142621_();
        // The cursor is emptied after reading, so the player's own menu carries nothing between
        // clicks.
        menu.m_142503_(ItemStack.f_41583_);
        return left;
    }

    @Test
    void aSwordsChancesReachItsHolderAndTheGrindstoneBoostWearsOffAfterItsUses() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        ItemStack sword = new ItemStack(ModSwords.GRIFFIN_STEEL_SWORD.get());
        // The tag holds crit 4, bleed 5 and poison 6, and each must reach the holder as exactly
        // that amount added.
        sword.m_41784_().m_128347_("critChance", 4);
        sword.m_41784_().m_128347_("bleedChance", 5);
        sword.m_41784_().m_128347_("poisonChance", 6);
        double crit = p.m_21133_(ModAttributes.CRITICAL_CHANCE.get());
        try {
            hold(host, sword);
            assertEquals(crit + 4, p.m_21133_(ModAttributes.CRITICAL_CHANCE.get()), 1e-6);
            // Bleed and poison are checked as the gap between the attribute's m_22135_ and its
            // m_22115_, so only the sword's part counts.
            assertEquals(5, p.m_21051_(ModAttributes.BLEED_CHANCE.get()).m_22135_() - p.m_21051_(ModAttributes.BLEED_CHANCE.get()).m_22115_(), 1e-6);
            assertEquals(6, p.m_21051_(ModAttributes.POISON_CHANCE.get()).m_22135_() - p.m_21051_(ModAttributes.POISON_CHANCE.get()).m_22115_(), 1e-6);

            BlockPos at = p.m_20183_().m_7494_().m_7494_().m_7494_();
            host.level.m_46597_(at, Blocks.f_50623_.m_49966_()); // a grindstone
            // Using the sword on the grindstone raises critChance from 4 to 19, that is by 15.
            p.m_21205_().m_41661_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false)));
            assertEquals(19, p.m_21205_().m_41783_().m_128459_("critChance"), 1e-6);
            int hits = 0;
            // The loop hits until grindCritUses reaches 0 and is capped at 1000 so a counter that
            // never drops still ends. Exactly 30 hits must pass and critChance must fall back to
            // 4.
            for (; p.m_21205_().m_41783_().m_128451_("grindCritUses") > 0 && hits < 1000; hits++) {
                bandit.m_21153_(1024); // the bandit takes every hit and lives
                attack(p, bandit);
            }
            assertEquals(30, hits, "the boost lasts 30 hits");
            assertEquals(4, p.m_21205_().m_41783_().m_128459_("critChance"), 1e-6);
        } finally {
            bandit.m_146870_();
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void armourAboveThePlayersLevelIsNotPutOnFromTheHand() {
        Launcher host = witcher(5);
        ServerPlayer p = host.player;
        ItemStack helmet = new ItemStack(ModArmor.FELINE_HELMET.get()); // needs level 14
        try {
            p.m_21008_(InteractionHand.MAIN_HAND, helmet);
            // At level 5 the use leaves the head slot empty. After the level is set to 14, the
            // helmet's level, the same use puts it on.
            helmet.m_41682_(host.level, p, InteractionHand.MAIN_HAND);
            assertTrue(p.m_6844_(EquipmentSlot.HEAD).m_41619_());

            host.runCommand("WitcherWorld playerLevel set Dev 14");
            helmet.m_41682_(host.level, p, InteractionHand.MAIN_HAND);
            assertSame(ModArmor.FELINE_HELMET.get(), p.m_6844_(EquipmentSlot.HEAD).m_41720_());
        } finally {
            p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void aFullDodgeChanceCancelsAMobsHit() {
        Launcher host = witcher(20);
        ServerPlayer p = host.player;
        LivingEntity bandit = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        var dodge = p.m_21051_(ModAttributes.DODGE_CHANCE.get());
        double base = dodge.m_22115_();
        try {
            dodge.m_22100_(100);
            // With dodge at 100, the mob's m_7327_ on the player returns false and the player
            // keeps full health.
            assertFalse(((Mob) bandit).m_7327_(p));
            assertEquals(p.m_21233_(), p.m_21223_(), 1e-6);
        } finally {
            dodge.m_22100_(base);
            bandit.m_146870_();
        }
    }

    @Test
    void aSmallFireballHitsAsHardAsItsShootersLevel() {
        Launcher host = witcher(20);
        LivingEntity shooter = target(host, ModEntities.BANDIT.get().m_20615_(host.level));
        LivingEntity target = target(host, ModEntities.HARPY.get().m_20615_(host.level));
        // The harpy sits 6 blocks along x from the shooter. The fireball starts 1 block before it
        // and moves 0.5 along x, so one tick brings it to the harpy.
        target.m_6034_(shooter.m_20185_() + 6, shooter.m_20186_(), shooter.m_20189_());
        shooter.getPersistentData().m_128405_("entityLevel", 10);
        SmallFireball fireball = new SmallFireball(EntityType.f_20527_, host.level);
        try {
            fireball.m_5602_(shooter);
            fireball.m_6034_(target.m_20185_() - 1, target.m_20186_() + 0.5, target.m_20189_());
            fireball.m_20256_(new Vec3(0.5, 0, 0));
            host.level.m_7967_(fireball);
            float before = target.m_21223_();
            host.tick(1);
            // For a shooter level of 10 the damage is floor(5 × 10^0.55) = floor(5 × 3.548) =
            // floor(17.74) = 17.
            assertEquals(Math.floor(5 * Math.pow(10, 0.55)), before - target.m_21223_(), 1e-3);
        } finally {
            shooter.m_146870_();
            target.m_146870_();
        }
    }
}
