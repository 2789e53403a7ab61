/*
 * Registers a callback with the ConditionlessAttack parent. When the attack fires, the callback
 * spawns an effect cloud at the attacker's position. The cloud carries a poison effect whose
 * amplifier grows with the entity's level, and the memory requirements gate when the parent may
 * start.
 */
package pelvitix.entities.mobs.ai.aracha;

import com.mojang.datafixers.util.Pair;

import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.item.alchemy.Potion;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;

public class PoisonAttack<E extends LivingEntity> extends ConditionlessAttack<E> {
	private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT), Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
	
	public PoisonAttack(int delayTicks) { 
		super(delayTicks);
		// spawnPoison becomes the parent's attack action, so it runs when the parent triggers the
		// attack, not here.
		this.attack(this::spawnPoison);
	}
	
	@Override	
	protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
		return MEMORY_REQUIREMENTS;
	}
	
	private void spawnPoison(E entity) {
		AreaEffectCloud cloud = new AreaEffectCloud(entity.m_9236_(), entity.m_20182_().f_82479_, entity.m_20182_().f_82480_, entity.m_20182_().f_82481_);
		// The attacker is set on the cloud before the cloud is added to the level.
		cloud.m_19718_(entity);
		cloud.m_19724_(ModParticles.POISON.get());
        cloud.m_19738_(0.04f);
        cloud.m_19734_(300);
        
    	// Level defaults to 1 when persistent data has no entityLevel key.
    	int lvl = 1;
    	
    	if(entity.getPersistentData().m_128441_("entityLevel"))
    		lvl = entity.getPersistentData().m_128451_("entityLevel");
    	
        // The amplifier uses integer division: levels 1 to 5 give 0, 6 to 11 give 1, and 12 gives
        // 2. The effect lasts 100 ticks with both flags off.
        cloud.m_19722_(new Potion(new MobEffectInstance(ModMobEffect.POISON.get(), 100, 2 * lvl / 12, false, false)));
        entity.m_9236_().m_7967_(cloud);
	}
}
