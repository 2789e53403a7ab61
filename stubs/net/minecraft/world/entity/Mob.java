// Stand-in for Minecraft's Mob: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    private final Sensing sensing;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private LivingEntity target;
    private boolean noAi;
    private boolean aggressive;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean m_21531_() {
        return persistenceRequired;
    }

    public boolean m_21532_() {
        return false;
    }

    // the spawn puff: particles only
    public void m_21373_() {
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public void m_21508_(EquipmentSlot slot) {
        dropChances.put(slot, 2.0F);
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    // turns to face the entity, at most by the given steps
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
        double dy = entity.m_20188_() - m_20188_();
        double h = Math.sqrt(dx * dx + dz * dz);
        m_146926_(rotlerp(m_146909_(), (float) -(Math.atan2(dy, h) * 180.0 / Math.PI), maxXRotIncrease));
        m_146922_(rotlerp(m_146908_(), (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F, maxYRotIncrease));
    }

    private static float rotlerp(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }

    // close enough to hit: within twice the mob's width (plus the target's width)
    public boolean m_217066_(LivingEntity target) {
        if (target == null) return false;
        double reach = m_20205_() * 2.0 * m_20205_() * 2.0 + target.m_20205_();
        return m_20280_(target) <= reach;
    }

    // isSunBurnTick: by day, on the server, out of water and under the open sky
    protected boolean m_21527_() {
        // Unlike Minecraft's version, this stub has no light-level check or random roll, and only
        // water (not rain or bubble columns) stops it, so it holds on every tick the listed
        // conditions do.
        return m_9236_().m_46461_() && !m_9236_().f_46443_ && !m_20069_() && m_9236_().m_45527_(m_20183_());
    }

    // melee hit with the mob's attack damage attribute
    public boolean m_7327_(Entity target) {
        // Only the attack-damage attribute is dealt here; Minecraft's version also adds
        // enchantment damage, knockback and fire aspect.
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) m_21335_(target);
        return hurt;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // Returns the group data untouched; Minecraft's also gives a random follow-range bonus and
        // may make the mob left-handed.
        return data;
    }

    // a spawner may place the mob anywhere; otherwise it needs a block to stand on
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Any non-air block below counts here, while Minecraft asks the block itself whether the
        // type may spawn on it.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        return true;
    }

    public boolean m_6914_(LevelReader level) {
        // Always true here; Minecraft's requires no liquid in the bounding box and no colliding
        // entities.
        return true;
    }

    // interact: a living mob answers the click with what its kind does (mobInteract)
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    protected void m_8024_() {
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_ || noAi) return;
        m_6140_();
        if (m_21531_() && m_6084_()) {
            for (ItemEntity item : m_9236_().m_45976_(ItemEntity.class, m_20191_().m_82377_(1.0, 0.0, 1.0))) {
                if (!item.m_213877_() && !item.m_32055_().m_41619_() && !item.m_32063_() && m_7252_(item.m_32055_())) m_7581_(item);
            }
        }
    }

    // serverAiStep: the target selector, then the goal selector, then a step of the navigation, then the mob's own AI
    protected void m_6140_() {
        // Unlike Minecraft's, this stub does not tick the sensing cache or the move, look and jump
        // controls in this step.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
    }

    protected void m_7581_(ItemEntity itemEntity) {
    }

    protected void m_21053_(ItemEntity itemEntity) {
    }

    public boolean m_7243_(ItemStack stack) {
        return true;
    }

    public boolean m_7252_(ItemStack stack) {
        return m_7243_(stack);
    }

    // replaces this mob by a new one of the given type at the same place
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T created = type.m_20615_(m_9236_());
        if (created == null) return null;
        created.m_20361_(this);
        if (m_8077_()) created.m_6593_(m_7770_());
        if (keepEquipment) for (EquipmentSlot slot : EquipmentSlot.values()) created.m_8061_(slot, m_6844_(slot).m_41777_());
        m_9236_().m_7967_(created);
        m_146870_();
        return created;
    }
}
