/*
 * Draws and drives an ability screen. On setup it reads the player's class capability, builds one
 * AbilityList row per ability for that class, and resets twelve fixed equip slots, each with a
 * level gate. Each frame it copies the equipped abilities from the abilities capability into those
 * slots, then draws the rows, the slot frames, the point totals, the tooltips and any ability held
 * on the cursor. Clicks grab, place, clear or level up abilities: the client-side capability
 * changes first, then a matching packet goes to the server. Shared state is the `selected` slot,
 * which a grab sets and a placement or right-click clears, and the `slots` list, which each frame
 * rebuilds and which the tooltip and click handling both test against.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import com.pelvitix.bjornlib.util.BjornLibGuiUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.Spells;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.gui.WitcherScreen;
import pelvitix.network.ChangeOldBloodPacket;
import pelvitix.network.ChangeSorcererSpellPacket;
import pelvitix.network.Networking;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.defense.DwarfResistance;
import pelvitix.skills.dwarves.general.DwarfGourmet;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;
import pelvitix.skills.human.combat.HumanAxeMastery;
import pelvitix.skills.human.combat.HumanSwordMastery;
import pelvitix.skills.human.defense.HumanIronSkin;
import pelvitix.skills.human.elder.dimensionalbomb.DimensionalBomb;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.human.elder.general.ElderChaosControl;
import pelvitix.skills.human.elder.internalblast.InternalBlast;
import pelvitix.skills.human.general.HumanGourmet;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;
import pelvitix.skills.sorcerer.chaos.SorcererChaosControl;
import pelvitix.skills.sorcerer.combat.SorcererDaggerMastery;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.general.SorcererGourmet;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;
import pelvitix.skills.witcher.alchemy.mutation.AcquiredTolerance;
import pelvitix.skills.witcher.alchemy.oils.PoisonedBlades;
import pelvitix.skills.witcher.alchemy.potions.HeightenedTolerance;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.general.Gourmet;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.axii.Puppet;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AbilitiesScreen extends WitcherScreen<ContainerAbilities> {

	
	/**
	 * Rows in draw order; row i is drawn at y = 20 + 25*i, so the order of createAndAddList calls
	 * sets the layout.
	 */
	private List<AbilityList> abilities = new ArrayList<>();
	public int index = 0;
	/**
	 * Slot picked up by a grab. While it holds a non-EMPTY ability, that icon follows the cursor,
	 * and a click on a holding slot copies its ability and level there and resets this to null.
	 */
	public AbilitySlot selected;
	/**
	 * Static copy of the screen font, set during setup so the static renderUseSlots can draw level
	 * numbers; it is null until setup has run.
	 */
	public static Font sfont;
	
	//0-2 and 6-8  are at 280x
	//3-5 and 9-11 are at 320x
	
	AbilitySlot slot1 = new AbilitySlot(AbilityType.EMPTY, 280, 30 , 0);
	AbilitySlot slot2 = new AbilitySlot(AbilityType.EMPTY, 280, 30 + 25*1 , 1);
	AbilitySlot slot3 = new AbilitySlot(AbilityType.EMPTY, 280, 30 + 25*2 , 2);
	AbilitySlot slot4 = new AbilitySlot(AbilityType.EMPTY, 320, 30 , 3);
	AbilitySlot slot5 = new AbilitySlot(AbilityType.EMPTY, 320, 30 + 25*1 , 4);
	AbilitySlot slot6 = new AbilitySlot(AbilityType.EMPTY, 320, 30 + 25*2 , 5);
	/**
	 * The lower group starts at 25*4, leaving an empty row at y = 105 between slots 0-5 (y 30 to
	 * 80) and slots 6-11 (y 130 to 180).
	 */
	AbilitySlot slot7 = new AbilitySlot(AbilityType.EMPTY, 280, 30 + 25*4 , 6);
	AbilitySlot slot8 = new AbilitySlot(AbilityType.EMPTY, 280, 30 + 25*5 , 7);
	AbilitySlot slot9 = new AbilitySlot(AbilityType.EMPTY, 280, 30 + 25*6 , 8);
	AbilitySlot slot10 = new AbilitySlot(AbilityType.EMPTY, 320, 30 + 25*4 , 9);
	AbilitySlot slot11 = new AbilitySlot(AbilityType.EMPTY, 320, 30 + 25*5 , 10);
	AbilitySlot slot12 = new AbilitySlot(AbilityType.EMPTY, 320, 30 + 25*6 , 11);
	
	/**
	 * The twelve equip slots in slotId order. slotId is also the index passed to the capability's
	 * getActiveAbility, activeAbility and deactiveAbility.
	 */
	public List<AbilitySlot> ActiveAbilitiesslots = new ArrayList<>();
	public AbilitiesScreen(ContainerAbilities menu, Inventory inv, Component title) {
		super(menu, title);
	}

	private void initHuman() 
	{
		// The old blood capability is read here only to decide whether the four Elder rows are
		// added.
		IPlayerOldBlood old_blood = PlayerOldBloodCapability.getSpells(Minecraft.m_91087_().f_91074_).orElse(null);
		createAndAddList(new AbilityList(this, HumanGourmet.INSTANCE, false));
		createAndAddList(new AbilityList(this, HumanIronSkin.INSTANCE));
		createAndAddList(new AbilityList(this, MuscleMemory.INSTANCE));
		createAndAddList(new AbilityList(this, HumanSwordMastery.INSTANCE));
		createAndAddList(new AbilityList(this, HumanAxeMastery.INSTANCE));

		// Elder rows come after the five base rows, so with them unlocked there are nine rows, the
		// last at y = 20 + 25*8 = 220.
		if(old_blood.isElderUnlocked()) {
			createAndAddList(new AbilityList(this, ElderChaosControl.INSTANCE, false));
			createAndAddList(new AbilityList(this, ElderDash.INSTANCE));
			createAndAddList(new AbilityList(this, DimensionalBomb.INSTANCE));
			createAndAddList(new AbilityList(this, InternalBlast.INSTANCE));
		}
	}
	private void initDwarf() 
	{
		createAndAddList(new AbilityList(this, DwarfGourmet.INSTANCE, false));
		createAndAddList(new AbilityList(this, DwarfResistance.INSTANCE));
		createAndAddList(new AbilityList(this, DwarfHammerMastery.INSTANCE));
		createAndAddList(new AbilityList(this, DwarfBattleAxeMastery.INSTANCE));
		createAndAddList(new AbilityList(this, DwarfHeavyArtillery.INSTANCE));
		createAndAddList(new AbilityList(this, DwarfTorchmaster.INSTANCE));
	}
	private void initSorcerer() 
	{
		createAndAddList(new AbilityList(this, SorcererGourmet.INSTANCE, false));
		createAndAddList(new AbilityList(this, SorcererDaggerMastery.INSTANCE));
		createAndAddList(new AbilityList(this, SorcererChaosControl.INSTANCE, false));
		createAndAddList(new AbilityList(this, SorcererFireBall.INSTANCE));
		createAndAddList(new AbilityList(this, SorcererPush.INSTANCE));
		createAndAddList(new AbilityList(this, SorcererMagicBarrier.INSTANCE));
		createAndAddList(new AbilityList(this, SorcererSelfHealing.INSTANCE));
		createAndAddList(new AbilityList(this, SorcererElectricCloud.INSTANCE));
	}

	private void initWitcher() 
	{
		createAndAddList(new AbilityList(this, Gourmet.INSTANCE, false));
		createAndAddList(new AbilityList(this, MuscleMemory.INSTANCE));
		createAndAddList(new AbilityList(this, FarReachingAard.INSTANCE));
		createAndAddList(new AbilityList(this, Pyromaniac.INSTANCE));
		createAndAddList(new AbilityList(this, MagicTrap.INSTANCE));
		createAndAddList(new AbilityList(this, ExplodingShield.INSTANCE));
		createAndAddList(new AbilityList(this, Puppet.INSTANCE));
		createAndAddList(new AbilityList(this, PoisonedBlades.INSTANCE));
		createAndAddList(new AbilityList(this, HeightenedTolerance.INSTANCE));
		createAndAddList(new AbilityList(this, AcquiredTolerance.INSTANCE));
	}

	
	/**
	 * Each list goes into abilities, which the draw pass walks, and is also handed to the
	 * inherited m_7787_.
	 */
	private void createAndAddList(AbilityList list) {
		abilities.add(list);
		this.m_7787_(list);
	}

	/**
	 * Rebuilds the rows from the class capability and re-arms all twelve slots before calling the
	 * superclass. Only ELDER_BLOOD, WITCHER, SORCERER and DWARF add rows, so any other class value
	 * leaves the list empty; ELDER_BLOOD uses the human set.
	 */
	@Override
	protected void m_7856_() {
		this.abilities.clear();
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
        
        if(pcla.getclass() == IPlayerClass.Classes.ELDER_BLOOD)
        {
        	initHuman();
        }
        else if(pcla.getclass() == IPlayerClass.Classes.WITCHER)
        {
        	initWitcher();
        }
        else if(pcla.getclass() == IPlayerClass.Classes.SORCERER)
        {
        	initSorcerer();
        }
        else if(pcla.getclass() == IPlayerClass.Classes.DWARF)
        {
        	initDwarf();
        }
        // sfont is assigned here, before any frame is drawn, because renderUseSlots is static and
        // has no font of its own.
        sfont = this.f_96547_;
        {
        	// Clearing first keeps repeated setups from adding the same slot objects twice. The
        	// slot fields themselves persist, so their ability and level carry over.
        	this.ActiveAbilitiesslots.clear();
    		this.slot1.canHoldAbilities = true;
    		this.slot1.renderBg = true;
    		// Unlock levels rise by fours from 0 to 24 for slots 0-6, then by fives to 29, 34 and
    		// 39, then 47 and 55. A slot whose value is above the player's level draws as locked
    		// and shows "Unlocked at level N".
    		this.slot1.unlockAtLvl = 0;
    		this.ActiveAbilitiesslots.add(this.slot1);
    		
    		this.slot2.canHoldAbilities = true;
    		this.slot2.renderBg = true;
    		this.slot2.unlockAtLvl = 4;
    		this.ActiveAbilitiesslots.add(this.slot2);
    		
    		this.slot3.canHoldAbilities = true;
    		this.slot3.renderBg = true;
    		this.slot3.unlockAtLvl = 8;
    		this.ActiveAbilitiesslots.add(this.slot3);
    		
    		this.slot4.canHoldAbilities = true;
    		this.slot4.renderBg = true;
    		this.slot4.unlockAtLvl = 12;
    		this.ActiveAbilitiesslots.add(this.slot4);
    		
    		this.slot5.canHoldAbilities = true;
    		this.slot5.renderBg = true;
    		this.slot5.unlockAtLvl = 16;
    		this.ActiveAbilitiesslots.add(this.slot5);
    		
    		this.slot6.canHoldAbilities = true;
    		this.slot6.renderBg = true;
    		this.slot6.unlockAtLvl = 20;
    		this.ActiveAbilitiesslots.add(this.slot6);
    		
    		this.slot7.canHoldAbilities = true;
    		this.slot7.renderBg = true;
    		this.slot7.unlockAtLvl = 24;
    		this.ActiveAbilitiesslots.add(this.slot7);
    		
    		this.slot8.canHoldAbilities = true;
    		this.slot8.renderBg = true;
    		this.slot8.unlockAtLvl = 29;
    		this.ActiveAbilitiesslots.add(this.slot8);
    		
    		this.slot9.canHoldAbilities = true;
    		this.slot9.renderBg = true;
    		this.slot9.unlockAtLvl = 34;
    		this.ActiveAbilitiesslots.add(this.slot9);
    		
    		this.slot10.canHoldAbilities = true;
    		this.slot10.renderBg = true;
    		this.slot10.unlockAtLvl = 39;
    		this.ActiveAbilitiesslots.add(this.slot10);
    		
    		this.slot11.canHoldAbilities = true;
    		this.slot11.renderBg = true;
    		this.slot11.unlockAtLvl = 47;
    		this.ActiveAbilitiesslots.add(this.slot11);
    		
    		this.slot12.canHoldAbilities = true;
    		this.slot12.renderBg = true;
    		this.slot12.unlockAtLvl = 55;
    		this.ActiveAbilitiesslots.add(this.slot12);
}
    	
        // The superclass call comes only after the rows and slots are ready.
        super.m_7856_();

	}
	public List<AbilitySlot> slots = new ArrayList<>();
/**
 * The frame starts by rebuilding slots from ActiveAbilitiesslots. It then overwrites each slot's
 * ability and level with what the capability reports for its slotId, so the display follows the
 * capability rather than earlier slot state. Drawing runs background, rows, slot frames, totals,
 * tooltip, cursor icon, then mouse legend, and later draws cover earlier ones.
 */
@Override
public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		
	PoseStack matrixStack = guiGraphics.m_280168_();
	slots.clear();
	slots.addAll(ActiveAbilitiesslots);
	IPlayerAbilities pab = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
	if(pab != null) {
		for(AbilitySlot slot : ActiveAbilitiesslots)
		{
			Ability ab = pab.getActiveAbility(slot.slotId);
			slot.ability = ab.type;
			slot.abilityLevel = ab.level;
		}
	}
	this.m_280039_(guiGraphics);
	for(int i = 0; i < abilities.size(); i++) {
		// Row 0 lands at y 20 and row 3 at y 95.
		abilities.get(i).render(guiGraphics, mouseX, mouseY, partialTicks, 20 + 25 * i);
	}
	for(AbilitySlot slot : ActiveAbilitiesslots)
	{
		renderUseSlots(guiGraphics, slot);
	}
	
	IEntityLevel lvl = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
	if(lvl != null) {
		// Both totals share the line at y 25: points at x 20 and spent points at x 135.
		guiGraphics.m_280430_(this.f_96547_, Component.m_237113_("Points : " + lvl.getPoints()), 20 , 25, 0xFFFFFF);
		guiGraphics.m_280430_(this.f_96547_, Component.m_237113_("Spent points : " + lvl.getSpendPoints()), 135 , 25, 0xFFFFFF);
	}
	
	this.renderTooltip(guiGraphics, mouseX, mouseY);
	// draw the grabbed ability above everything else at the cursor
	if(selected != null && selected.ability != AbilityType.EMPTY) {
		matrixStack.m_85836_();
		matrixStack.m_252880_(0, 0, 500);
		// The icon sits 9 right of and 4 below the cursor. The 500 offset is set between the two
		// pose-stack calls, so it applies to this draw only.
		renderAbility(guiGraphics, selected.ability, mouseX + 9, mouseY + 4);
		matrixStack.m_85849_();
	}
	// With the anchor at (100,100) the legend icons land at x 10, 70 and 138, y 220, with their
	// labels 8 lower.
	this.renderMouseIcons(guiGraphics, 100, 100);
}
	
private static final ResourceLocation SLOT_TEXTURE = new ResourceLocation("witcherworld", "textures/gui/ability_slot.png");
/**
 * Draws one equip slot from SLOT_TEXTURE. The open frame (v = 0) is used once the player's level
 * reaches unlockAtLvl, otherwise the locked frame at v = 23; both are 22x22 cuts from a 100x100
 * sheet. A locked draw also clears isClickable, which makes click handling ignore the slot.
 * Example: at level 10, a slot with unlockAtLvl 12 draws locked. Nothing is drawn if the slot or
 * the level capability is null.
 */
public static void renderUseSlots(GuiGraphics guiGraphics, AbilitySlot ab) {
	
	if(ab != null) {
		 IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
		 if(level != null)
		 {
			 if(level.getLevel() >= ab.unlockAtLvl)
				 drawItem(AbilitiesScreen.SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 0, 22, 22, 100, 100);
			 else
			 {
				 drawItem(AbilitiesScreen.SLOT_TEXTURE, guiGraphics, ab.x, ab.y, 0, 23, 22, 22, 100, 100);
				 ab.isClickable = false;
			 }
			 if(ab.ability != AbilityType.EMPTY)
			 {
				 // The icon is inset one pixel inside the frame, and its path is built from the
				 // type's name.
				 AbilityList.renderIcon(guiGraphics, new ResourceLocation("witcherworld", "textures/icon/abilities/" + ab.ability.getName() + ".png"), ab.x + 1, ab.y + 1);
				 IPlayerAbilities pab = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
				 // The level number goes at offset (15,13) inside the frame, and only when the
				 // capability reports the ability as owned; it uses sfont from setup.
				 if(pab != null) if(!pab.getAbility(ab.ability).isEmpty())
					 guiGraphics.m_280430_(AbilitiesScreen.sfont, Component.m_237113_(String.valueOf(ab.abilityLevel)), ab.x + 15, ab.y + 13, 0xFFFFFF);
			 }
		 }
	}
	}
/**
 * Runs the superclass tooltip first, then adds one for each slot under the cursor, tested over a
 * 20x20 area. Equip slots show only the unlock level while locked, nothing while empty, and
 * otherwise the name in blue. Other slots get the full text: name, current-level description, the
 * next level's description while 0 < level < max (level 2 of 3 shows level 3's text, 0 or 3 shows
 * none), a "level / max" line, the points line if not unlocked, and the cast type in gold.
 */
@Override
protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		super.renderTooltip(guiGraphics, mouseX, mouseY);

		for (AbilitySlot slot : slots) {
			if (BjornLibGuiUtil.isMouseOverAbilitySlot(mouseX, mouseY, slot, 20, 20)) {
				IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
				if(level != null)
				{
					if (slot.canHoldAbilities) {
						if(level.getLevel() < slot.unlockAtLvl)
						{
							guiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Unlocked at level " + slot.unlockAtLvl), mouseX, mouseY); 
							// continue moves on to the next slot instead of falling into the
							// detailed text below.
							continue;
						}
						if (slot.ability == null || slot.ability == AbilityType.EMPTY) continue;

						List<Component> com1 = new ArrayList<>();

						com1.add(Component.m_237115_("witcherworld." + slot.ability.getName()).m_130940_(ChatFormatting.BLUE));
								
						
						guiGraphics.m_280666_(this.f_96547_, com1, mouseX, mouseY);
						continue;

					}
					
					// This detailed branch is reached only by slots whose canHoldAbilities is
					// false.
					IPlayerAbilities abis = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
					if(abis != null) {
						Ability ab = null;
						for(Ability a : abis.getRoots()) {
							if(a.type == slot.ability)
								ab = a;
						}
						List<Component> com1 = new ArrayList<>();
						com1.add(Component.m_237115_("witcherworld." + slot.ability.getName()).m_130940_(ChatFormatting.BLUE));
						com1.add(Component.m_237113_("  "));
						com1.add(Component.m_237115_("witcherworld." + slot.ability.getDescription(slot.abilityLevel).getString()));
						com1.add(Component.m_237113_("  "));
						
						if(slot.abilityLevel < slot.ability.getMaxLevel() && slot.abilityLevel > 0)
						{
							com1.add(Component.m_237115_("witcherworld.next_ability_lvl").m_130940_(ChatFormatting.DARK_PURPLE));
							com1.add(Component.m_237115_("witcherworld." + slot.ability.getDescription(slot.abilityLevel + 1).getString()));
							com1.add(Component.m_237113_("  "));
						}
						
						com1.add(Component.m_237113_(slot.abilityLevel + " / " + slot.ability.getMaxLevel() ));
						// The line is red while spent points are below requieredPoints and green
						// once reached, the same spent-points test the middle click uses.
						if(!slot.unlocked)
						{	if(level.getSpendPoints() < slot.requieredPoints)
								com1.add(Component.m_237113_("Points spent required : " + slot.requieredPoints).m_130940_(ChatFormatting.RED));
							else
								com1.add(Component.m_237113_("Points spent required : " + slot.requieredPoints).m_130940_(ChatFormatting.GREEN));
						}
						com1.add(Component.m_237113_("          "));
						com1.add(Component.m_237115_("witcherworld." + slot.castType.name).m_130940_(ChatFormatting.GOLD));
						
						guiGraphics.m_280666_(this.f_96547_, com1, mouseX, mouseY);
					}
				}
			}
			
		}
	}
	/**
	 * Right button (1) drops the grabbed slot and consumes the click before any slot is tested.
	 * Otherwise each slot under the cursor is handled in turn, and the event then goes to the
	 * superclass unless a middle click returned early.
	 */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		
		if(button == 1)
		{
			selected = null;
			return true;
		}
		for (AbilitySlot slot : slots) {
			if (BjornLibGuiUtil.isMouseOverAbilitySlot((int)mouseX, (int)mouseY, slot, 20, 20)) {
				// middle click unlocks or upgrades the ability
				if(button == 2)
				{
					IEntityLevel level = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElse(null);
					IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
					if (level != null && abs != null)
					{
						// All four must hold: at least one unspent point, spent points of at least
						// requieredPoints, parent unlocked, and level below max. Example: points
						// 1, spent 5, required 5, level 1 of 3 passes; at level 3 of 3 nothing
						// changes.
						if(level.getPoints() > 0 && level.getSpendPoints() >= slot.requieredPoints && slot.parentUnlocked && slot.abilityLevel < slot.ability.getMaxLevel())
						{
							// b stays true when no root shares the ability's name, and in that
							// case the ability is added fresh through addAbility.
							boolean b = true;
							for(Ability a : abs.getRoots()) {
								if(a.type.getName().equals(slot.ability.getName())) {
									// A matching root levels up with false, and the owned copy
									// from getAbility, when present, with true.
									a.levelUp(abs, false);
									if(!abs.getAbility(slot.ability).isEmpty())
										abs.getAbility(slot.ability).get().levelUp(abs, true);
									b = false;
								}
							}
							if(b)
								abs.addAbility(slot.ability, slot.ability.getMaxLevel());
							// The server is told after the local change, so the screen updates at
							// once.
							Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(slot.ability.getName()));
						}
						// Returns true whenever both capabilities exist, even if the conditions
						// failed, so such a middle click reaches neither placement nor the
						// superclass.
						return true;
					}
				}
				// Slots drawn locked have isClickable false and are ignored here. The else below
				// pairs with the canHoldAbilities test, so a clickable slot that cannot hold
				// abilities becomes the grabbed selected slot.
				if(slot.isClickable)
				if (slot.canHoldAbilities)
				{
					// Placement copies type and level from selected. The capability gets a new
					// instance created at max level and then set to the carried level, and the
					// packet carries the name, slotId, level and max.
					if(selected != null && selected.ability != AbilityType.EMPTY) {
						slot.setAbility(selected.ability);
						slot.abilityLevel = selected.abilityLevel;
						IPlayerAbilities pab = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
						if(pab != null) {
							pab.activeAbility(slot.ability.createAbility(Minecraft.m_91087_().f_91074_, slot.ability.getMaxLevel()).setLevel(slot.abilityLevel), slot.slotId);
							Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(selected.ability.getName(), slot.slotId, slot.abilityLevel, slot.ability.getMaxLevel()));
						}
						selected = null;
						// continue, not return, so the loop goes on and the superclass call still
						// runs.
						continue;
					}
					// With nothing grabbed, clicking a holding slot empties it: type EMPTY, level
					// 0, and a packet with zeros.
					slot.setAbility(AbilityType.EMPTY);
					slot.abilityLevel = 0;
					IPlayerAbilities pab = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
					if(pab != null) {
						pab.deactiveAbility(AbilityType.EMPTY.createAbility(null, 0), slot.slotId);
						Networking.INSTANCE.sendToServer(new PlaceAbilityOnSlotPacket(AbilityType.EMPTY.getName(), slot.slotId, 0, 0));
					}
					continue;
				}
				else
					selected = slot;
			}
		}
		
		return super.m_6375_(mouseX, mouseY, button);
	}
	
	/**
	 * Draws a 16x16 icon from a 16x16 texture; a null type draws nothing.
	 */
	public static void renderAbility(GuiGraphics guiGraphics, AbilityType ab, int x, int y) {
		if(ab != null)
			drawItem(new ResourceLocation("witcherworld", "textures/icon/abilities/" + ab.getName() + ".png"), guiGraphics, x, y, 0, 0, 16, 16, 16, 16);
	}
	
	/**
	 * Legend for the three buttons, with each label 15 right of its icon and 8 lower.
	 */
	public void renderMouseIcons(GuiGraphics guiGraphics, int x, int y)
	{
		guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/mouse/left.png"), x - 90, y + 120, 20, 20, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280430_(this.f_96547_, Component.m_237113_(" - Grab"), x - 75, y + 120 + 8, 0xFFFFFF);
		
		guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/mouse/mid.png"), x - 30, y + 120, 20, 20, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280430_(this.f_96547_, Component.m_237113_(" - Unlock"), x - 15, y + 120 + 8, 0xFFFFFF);
		
		guiGraphics.m_280411_(new ResourceLocation("witcherworld", "textures/gui/mouse/right.png"), x + 38, y + 120, 20, 20, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280430_(this.f_96547_, Component.m_237113_(" - Release"), x + 53, y + 120 + 8, 0xFFFFFF);
	}
	
	/**
	 * Forwards every argument in order to m_280398_, inserting a 0 after y.
	 */
	public static void drawItem(ResourceLocation res, GuiGraphics poseStack, int x, int y, float textureX, float textureY, int textureWidth, int textureHeight, int width, int height)
	{
		poseStack.m_280398_(res, x, y, 0, textureX, textureY, textureWidth, textureHeight, width, height);
	}
	
	/**
	 * If the old blood or sorcerer capability's current spell equals its EMPTY value, sends the
	 * matching change packet, then calls the superclass. Both checks run whatever the player's
	 * class is.
	 */
	@Override
	public void m_7379_() {
		IPlayerOldBlood oldBloodSpells = PlayerOldBloodCapability.getSpells(Minecraft.m_91087_().f_91074_).orElse(null);
		if (oldBloodSpells.getCurrentSpell().equals(Spells.OldBlood.EMPTY)) {
			Networking.INSTANCE.sendToServer(new ChangeOldBloodPacket());
		}

		IPlayerSorcerer sorcererSpells = PlayerSorcererCapability.getSpells(Minecraft.m_91087_().f_91074_).orElse(null);
		if (sorcererSpells.getCurrentSpell().equals(Spells.Sorcerer.EMPTY)) {
			Networking.INSTANCE.sendToServer(new ChangeSorcererSpellPacket());
		}

		super.m_7379_();
	}
	
}
