/*
 * Holds three block tag keys, all created once in the static block: witcherworld:aard_breakable
 * and two keys built from one-argument locations.
 */
package pelvitix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
   public static final TagKey<Block> AARD_BREAKABLE;
   public static final TagKey<Block> LOGS;
   public static final TagKey<Block> LEAVES;
   
   static {
	   AARD_BREAKABLE = BlockTags.create(new ResourceLocation("witcherworld", "aard_breakable"));
	   // A one-argument ResourceLocation defaults to the minecraft namespace, so LOGS and LEAVES
	   // point at minecraft:logs and minecraft:leaves rather than at mod tags.
	   LOGS = BlockTags.create(new ResourceLocation("logs"));
	   LEAVES = BlockTags.create(new ResourceLocation("leaves"));
	}
}
