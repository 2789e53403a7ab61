// Stand-in for Minecraft's Player: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final Inventory f_36093_ = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final GameProfile gameProfile;
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private BlockPos sleepingPos;
    private int sleepTimer;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        this.uuid = profile.getId();
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yRot, 0.0F);
        this.f_36095_ = new InventoryMenu(f_36093_, !level.f_46443_, this);
        this.f_36096_ = f_36095_;
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    @Override
    public String m_6302_() {
        return gameProfile.getName();
    }

    public Inventory m_150109_() {
        return f_36093_;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    // canEat: food that can always be eaten, or a player who is not full
    public boolean m_36391_(boolean canAlwaysEat) {
        // The game also lets an invulnerable player eat when full.
        return canAlwaysEat || foodData.m_38721_();
    }

    // eat: the food fills the player's food level, then the stack is eaten as by any living entity
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        foodData.m_38712_(stack.m_41720_(), stack);
        return super.m_5584_(level, stack);
    }

    // creative: the game mode gives the player instant building
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public boolean m_5833_() {
        return false;
    }

    // what the player is shown above the hotbar or in chat; the host prints it
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[" + m_6302_() + "] " + message.getString());
    }

    public boolean m_36356_(ItemStack stack) {
        return f_36093_.m_36054_(stack);
    }

    // throws the stack in front of the player; the item entity joins the level
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        // The game gives the item a 40-tick pickup delay; here it has none.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_20256_(m_20154_().m_82490_(0.3));
        if (traceItem) item.m_32052_(m_20148_());
        m_9236_().m_7967_(item);
        return item;
    }

    public boolean m_36170_(PlayerModelPart part) {
        return true;
    }

    public void m_36220_(ResourceLocation stat) {
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // hurt: a mob's damage scales with the difficulty (none when peaceful, less when easy, half again when hard)
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // The game first lets an invulnerable player's abilities refuse the hit.
        if (source.m_7639_() instanceof LivingEntity && !(source.m_7639_() instanceof Player)) {
            net.minecraft.world.Difficulty difficulty = m_9236_().m_46791_();
            if (difficulty == net.minecraft.world.Difficulty.PEACEFUL) amount = 0.0F;
            if (difficulty == net.minecraft.world.Difficulty.EASY) amount = Math.min(amount / 2.0F + 1.0F, amount);
            if (difficulty == net.minecraft.world.Difficulty.HARD) amount = amount * 3.0F / 2.0F;
        }
        return amount != 0.0F && super.m_6469_(source, amount);
    }

    // attack: a hit with the attack damage attribute; the held item has its part, and a hit of more than 2 shows damage
    // particles. A player falling onto a living target (in the air, not in water, not riding) lands a critical hit of 1.5
    // times the damage; Forge's CriticalHitEvent may force (ALLOW) or stop (DENY) it and change the multiplier. There is
    // no attack cooldown, sprinting, climbing or blindness here: every attack is a full one by a player who sees.
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        // Forge's AttackEntityEvent is not posted here, and enchantments and sweeps add nothing,
        // unlike the game.
        float damage = (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
        boolean critical = f_19789_ > 0.0F && !m_20096_() && !m_20069_() && m_20202_() == null && target instanceof LivingEntity;
        CriticalHitEvent crit = new CriticalHitEvent(this, target, critical ? 1.5F : 1.0F, critical);
        MinecraftForge.EVENT_BUS.post(crit);
        if (crit.getResult() == Event.Result.ALLOW || critical && crit.getResult() == Event.Result.DEFAULT) damage *= crit.getDamageModifier();
        float before = target instanceof LivingEntity living ? living.m_21223_() : 0.0F;
        if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
        if (target instanceof LivingEntity living) {
            ItemStack held = m_21205_();
            if (!held.m_41619_()) held.m_41640_(living, this);
            float dealt = before - living.m_21223_();
            if (m_9236_() instanceof net.minecraft.server.level.ServerLevel level && dealt > 2.0F) {
                level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123798_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), (int) (dealt * 0.5), 0.1, 0.0, 0.1, 0.2);
            }
        }
    }

    // hasCorrectToolForDrops: the block needs no particular tool, or the held item is the right one
    public boolean m_36298_(net.minecraft.world.level.block.state.BlockState state) {
        // Forge's HarvestCheck event is not posted here.
        return !state.m_60834_() || f_36093_.m_36056_().m_41735_(state);
    }

    // interactOn: a right click on an entity. Forge's EntityInteract comes first (canceling ends the click); then the
    // entity answers; if it does nothing, the held item acts on a living entity (a creative player keeps the stack).
    public InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResult result = entity.m_6096_(this, hand);
        // A creative player is not given back what the entity used, unlike the game.
        if (result.m_19077_()) return result;
        ItemStack held = m_21120_(hand);
        if (held.m_41619_() || !(entity instanceof LivingEntity living)) return InteractionResult.PASS;
        ItemStack used = m_7500_() ? held.m_41777_() : held;
        result = used.m_41647_(this, living, hand);
        if (result.m_19077_() && used == held && held.m_41619_()) m_21008_(hand, ItemStack.f_41583_);
        return result.m_19077_() ? result : InteractionResult.PASS;
    }

    // getProjectile: for a bow, an arrow held in a hand, else the first in the inventory; nothing if there is none
    public ItemStack m_6298_(ItemStack weapon) {
        // The game also serves crossbows and gives a creative player a spare arrow.
        if (!(weapon.m_41720_() instanceof BowItem)) return ItemStack.f_41583_;
        for (InteractionHand hand : InteractionHand.values()) {
            if (m_21120_(hand).m_41720_() instanceof ArrowItem) return m_21120_(hand);
        }
        for (int i = 0; i < m_150109_().m_6643_(); i++) {
            if (m_150109_().m_8020_(i).m_41720_() instanceof ArrowItem) return m_150109_().m_8020_(i);
        }
        return ItemStack.f_41583_;
    }

    // getStandingEyeHeight: by pose
    @Override
    public float m_6431_(net.minecraft.world.entity.Pose pose, net.minecraft.world.entity.EntityDimensions dimensions) {
        return switch (pose) {
            case SWIMMING, FALL_FLYING, SPIN_ATTACK -> 0.4F;
            case CROUCHING -> 1.27F;
            default -> 1.62F;
        };
    }

    // sleeping: from starting to sleep in a bed until stopping
    public boolean m_5803_() {
        return sleepingPos != null;
    }

    // isSleepingLongEnough: asleep for the 100 ticks the sleep timer counts up to
    public boolean isSleepingLongEnough() {
        return m_5803_() && sleepTimer >= 100;
    }

    // startSleeping
    public void m_5802_(BlockPos pos) {
        sleepingPos = pos;
    }

    // stopSleeping
    public void m_5796_() {
        sleepingPos = null;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.f_35976_.get(0);
            default -> f_36093_.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.f_35976_.set(0, stack);
            default -> f_36093_.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    // handleEntityEvent: 9, the server's end of the player's use of an item, completes the use here too
    @Override
    public void m_7822_(byte event) {
        if (event == 9) m_8095_();
        else super.m_7822_(event);
    }

    // Forge: player ticks are announced before and after the player's own tick. A rider on the server who holds the
    // sneak key gets off (and the key counts as let go)
    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_ && m_20202_() != null && m_6047_()) {
            m_8127_();
            m_20260_(false);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        // The game ticks hunger here on the server; it never drains in this stub.
        super.m_8119_();
        // The game also wakes a sleeper whose bed is gone.
        sleepTimer = m_5803_() ? Math.min(100, sleepTimer + 1) : 0;
        f_36093_.m_36068_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
