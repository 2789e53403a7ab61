// Stand-in for AzureLib's AzureNavigation: only what witcherworld calls; not the real class.
package mod.azure.azurelib.ai.pathing;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class AzureNavigation extends GroundPathNavigation {
    public AzureNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
