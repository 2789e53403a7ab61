/*
 * Scrollable list of the player's saved posts in one dimension, filled once from the player's
 * posts capability when the screen builds it. Each entry is a button that sends a teleport packet
 * for its post to the server and then calls m_7379_ on the owning screen. Drawing, clicks and
 * scrolling are gated on the screen's index matching this list's id, so two lists can be
 * registered at once while only one reacts.
 */
package pelvitix.gui.post;

import com.google.common.collect.ImmutableList;

import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;
import pelvitix.network.Networking;
import pelvitix.network.PostTeleportPlayerPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PostsList extends ContainerObjectSelectionList<PostsList.Entry> {
    /**
     * Owning screen; entries read its width for placement, and the list reads its index to tell
     * whether it is the active tab.
     */
    final ContainerScreenPost craft;
    final Player pl;

    int maxNameWidth;
    public int id = 0;

    public PostsList(ContainerScreenPost screen, int width, int height, Minecraft minecraft, int index, String dim, Player pl) {
        // With the height of 188 the screen passes in, the fourth and fifth arguments come to 19
        // and 158.
        super(minecraft, width, height, 19, height - 30,20 );
        this.id = index;
        this.craft = screen;
        this.pl = pl;
        this.m_93488_(false);
        this.m_93496_(false);
        List<PostsInfo.PostData> posts = new ArrayList<>();

        // With no capability on the player, info stays null and the list is left empty.
        IPostsInfo info = PostsInfoCapability.getInfo(pl).orElse(null);
        if(info != null) {
            // The match is on the dimension's string form, so dim must be spelled exactly as it
            // prints, for example witcherworld:velen.
            info.getPosts().stream().filter((e) -> e.getDimension().toString().equals(dim)).forEach((post) -> {
                posts.add(post);
            });
        }

        posts.forEach((e) -> {
            this.m_7085_(new PostsList.ItemEntry(e));
        });
    }


    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        if(craft.index == id) {
            super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Both lists are children of the screen, so without this check a click could press a post
        // button on the hidden list that is not drawn; returning false leaves the click to other
        // listeners.
        if(craft.index == id)
            return super.m_6375_(mouseX, mouseY, button);
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollY) {
        if(craft.index == id)
            return super.m_6050_(mouseX, mouseY, scrollY);
        return false;
    }

    // Places the scrollbar far off-screen
    @Override
    protected int m_5756_() {
        return 99940;
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<PostsList.Entry> {
        public Entry() {
        }
    }

    @OnlyIn(Dist.CLIENT)
    public class ItemEntry extends PostsList.Entry {
        final String name;
        final BlockPos pos;
        private final Button entryButton;

        public ItemEntry(PostsInfo.PostData data) {
            this.name = data.getName();
            this.pos = data.getLocation();
            // The 0,0 position is overwritten on every draw; the tooltip reads, for example, X: 10
            // Y: 64 Z: -5.
            this.entryButton = (Button.m_253074_(Component.m_237113_(name), button -> {
                Networking.INSTANCE.sendToServer(new PostTeleportPlayerPacket(this.pos, data.getDimension()));
                craft.m_7379_();
            }).m_252987_(0, 0, 116, 20).m_257505_(Tooltip.m_257550_(Component.m_237113_("X: " + pos.m_123341_() + " Y: " + pos.m_123342_() + " Z: " + pos.m_123343_()))).m_253136_());
        }

        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {
            // The button is repositioned on every draw: at screen width 400 its x is 141, two
            // pixels inside the list's left edge at 139, and with top 40 and height 20 its y is
            // 42.
            entryButton.m_252865_(craft.f_96543_ / 2 - 59 );
            entryButton.m_253211_(top + height - 18);
            entryButton.m_88315_(graphics, mouseX, mouseY, partialTick);
        }

        public boolean changeFocus(boolean focused) {
            return false;
        }

        /**
         * Returning the button as the only child is what lets the list pass mouse events on to it.
         */
        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of(this.entryButton);
        }

        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return ImmutableList.of(new NarratableEntry() {
                @Override
                public NarrationPriority m_142684_() {
                    return NarrationPriority.HOVERED;
                }

                @Override
                public void m_142291_(NarrationElementOutput output) {
                    output.m_169143_(NarratedElementType.TITLE, PostsList.ItemEntry.this.name);
                }
            });
        }
    }
}
