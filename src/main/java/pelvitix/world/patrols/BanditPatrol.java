/*
 * Occasionally tries to spawn a small bandit patrol near a randomly chosen player. tick runs a
 * static countdown, nextTick, that is shared by every caller. When the countdown runs out it is
 * reset, and then a chain of checks must pass: the game rule, a random draw, checks on the player,
 * a loaded area and the biome witcherworld:velen_plains. After that, spawnPatrolMember is called
 * once for each member. The first member is the leader, and a failed leader ends the patrol.
 */
package pelvitix.world.patrols;

import pelvitix.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class BanditPatrol {
   /**
    * Starts at 0, so the first call that passes the two early checks decrements it to -1 and goes
    * straight on to the spawn path.
    */
   private static int nextTick;

   public static int tick(ServerLevel serverLevel, boolean atLeastOne) {
      if (!atLeastOne) {
         return 0;
      } else if (!serverLevel.m_46469_().m_46207_(GameRules.f_46124_)) {
         return 0;
      } else {
         RandomSource randomsource = serverLevel.f_46441_;
         --nextTick;
         if (nextTick > 0) {
            return 0;
         } else {
            // The wait is added rather than assigned, so any overshoot is carried over; from -1, a
            // draw of 100 gives 12099.
            nextTick += 12000 + randomsource.m_188503_(1200);
            // The countdown has already been reset, so losing this draw skips the whole next wait
            // instead of retrying on the next call.
            if (randomsource.m_188503_(4) != 0) {
               return 0;
            } else {
               int i = serverLevel.m_6907_().size();
               if (i < 1) {
                  return 0;
               } else {
                  Player player = serverLevel.m_6907_().get(randomsource.m_188503_(i));
                  if (player.m_5833_()) {
                     return 0;
                  } else if (serverLevel.m_8736_(player.m_20183_(), 2)) {
                     return 0;
                  } else {
                     // Each horizontal offset is 24 plus a draw from m_188503_(24), with a random
                     // sign; a draw of 5 with the sign flipped gives -29.
                     int j = (24 + randomsource.m_188503_(24)) * (randomsource.m_188499_() ? -1 : 1);
                     int k = (24 + randomsource.m_188503_(24)) * (randomsource.m_188499_() ? -1 : 1);
                     BlockPos.MutableBlockPos blockpos$mutableblockpos = player.m_20183_().m_122032_().m_122184_(j, 0, k);
                     int l = 10;
                     if (!serverLevel.m_151572_(blockpos$mutableblockpos.m_123341_() - 10, blockpos$mutableblockpos.m_123343_() - 10, blockpos$mutableblockpos.m_123341_() + 10, blockpos$mutableblockpos.m_123343_() + 10)) {
                        return 0;
                     } else {
                        Holder<Biome> holder = serverLevel.m_204166_(blockpos$mutableblockpos);
                        // The biome is read at the offset position, not at the player's own
                        // position.
                        if (!holder.m_203373_(new ResourceLocation("witcherworld", "velen_plains"))) {
                           return 0;
                        } else {
                           int i1 = 0;
                           // The patrol size is 3 plus a draw from m_188503_(7). i1 counts loop
                           // passes and is what tick returns, even when followers fail to spawn. A
                           // leader that fails breaks out with i1 already at 1.
                           int j1 = 3 + randomsource.m_188503_(7);

                           for(int k1 = 0; k1 < j1; ++k1) {
                              ++i1;
                              // y is reset to the heightmap value at the current column, because x
                              // and z move between members.
                              blockpos$mutableblockpos.m_142448_(
                                      serverLevel.m_5452_(
                                                      Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                                                      blockpos$mutableblockpos
                                              )
                                              .m_123342_()
                              );
                              if (k1 == 0) {
                                 if (!BanditPatrol.spawnPatrolMember(serverLevel, blockpos$mutableblockpos, randomsource, true)) {
                                    break;
                                 }
                              } else {
                                 BanditPatrol.spawnPatrolMember(serverLevel, blockpos$mutableblockpos, randomsource, false);
                              }

                              // x and z each move by the difference of two draws from
                              // m_188503_(5); draws of 4 and 1 shift the next member by 3.
                              blockpos$mutableblockpos.m_142451_(
                                      blockpos$mutableblockpos.m_123341_() + randomsource.m_188503_(5) - randomsource.m_188503_(5)
                              );
                              blockpos$mutableblockpos.m_142443_(
                                      blockpos$mutableblockpos.m_123343_() + randomsource.m_188503_(5) - randomsource.m_188503_(5)
                              );
                           }

                           return i1;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Runs two placement checks on spawnPos, then creates a bandit and a horse. Returns false if
    * either check fails or either entity is null.
    */
   private static boolean spawnPatrolMember(ServerLevel serverLevel, BlockPos spawnPos, RandomSource random, boolean isLeader) {
      BlockState blockstate = serverLevel.m_8055_(spawnPos);
      if (!NaturalSpawner.m_47056_(serverLevel, spawnPos, blockstate, blockstate.m_60819_(), ModEntities.BANDIT.get())) {
         return false;
      } else if (!PatrollingMonster.m_219025_(ModEntities.BANDIT.get(), serverLevel, MobSpawnType.PATROL, spawnPos, random)) {
         return false;
      } else {
         PatrollingMonster patrollingmonster = ModEntities.BANDIT.get().m_20615_(serverLevel);
         Horse horse = EntityType.f_20457_.m_20615_(serverLevel);

         if (patrollingmonster != null && horse != null) {
            if (isLeader) {
               patrollingmonster.m_33075_(true);
               patrollingmonster.m_33068_();
            }

            patrollingmonster.m_6034_((double)spawnPos.m_123341_(), (double)spawnPos.m_123342_(), (double)spawnPos.m_123343_());
            horse.m_6034_((double)spawnPos.m_123341_(), (double)spawnPos.m_123342_(), (double)spawnPos.m_123343_());
            patrollingmonster.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.PATROL, null, null);
            horse.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.PATROL, null, null);
            // Returns true once the bandit has been passed to m_47205_.
            serverLevel.m_47205_(patrollingmonster);
            return true;
         } else {
            return false;
         }
      }
   }
}
