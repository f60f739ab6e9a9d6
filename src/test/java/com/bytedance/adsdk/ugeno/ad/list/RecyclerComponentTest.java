/*
 * Robolectric tests of RecyclerComponent. Template children are added with a templateKey, then
 * ListItems naming a key, then layoutType "list", and render() builds a RecyclerView. Each item is
 * bound through the template with the same key. A local Text leaf, registered under "text", makes
 * bound content readable. Every measure-and-layout pass lets the view bind rows, after which the
 * tests read row text, view types and listener callbacks for attach, detach and update.
 */
package com.bytedance.adsdk.ugeno.ad.list;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.animation.AnimationRegistry;
import com.bytedance.adsdk.ugeno.animation.ComponentRenderer;
import com.bytedance.adsdk.ugeno.animation.NamedAnimation;
import com.bytedance.adsdk.ugeno.animation.TemplateRegistry;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A leaf that shows its evaluated "text" attribute. */
    static class Text extends Component<TextView> {
        Text(Context context) {
            super(context);
        }

        @Override
        public View createView() {
            return new TextView(context);
        }

        @Override
        public void render() {
            super.render();
            view.setText(attributes.optString("text"));
        }
    }

    @Before
    public void registerText() {
        // Registers Text under the name "text" before each test, so that templates created by
        // template() (type "text") become Text components.
        AnimationRegistry.register(Collections.singletonList(new NamedAnimation("text") {
            @Override
            public Component createAnimation(Context context) {
                return new Text(context);
            }
        }));
    }

    @Test
    public void rendersItemsThroughTheirTemplatesAndUpdatesThem() throws Exception {
        ComponentRenderer renderer = new ComponentRenderer(context);
        RecyclerComponent list = new RecyclerComponent(context);
        // A template's text attribute is an expression over the item's content: "${title}" becomes
        // "Rain" for the news item and "Ad: ${brand}" becomes "Ad: Tea" for the ad.
        list.addChild(renderer.createComponent(template("{\"templateKey\":\"news\",\"text\":\"${title}\"}")));
        list.addChild(renderer.createComponent(template("{\"templateKey\":\"ad\",\"text\":\"Ad: ${brand}\"}")));
        list.setAttribute("layoutType", "list");
        list.setItems(new ArrayList<>(Arrays.asList(item("news", "{\"title\":\"Rain\"}"), item("ad", "{\"brand\":\"Tea\"}"))));
        List<Component> attached = new ArrayList<>();
        list.setItemListener(new ComponentListener() {
            @Override
            public void onComponentAttached(Component component) {
                attached.add(component);
            }

            @Override
            public void onComponentDetached(Component component) {
            }
        });
        list.render();
        RecyclerView view = (RecyclerView) list.getView();
        // Rows are only bound during measure and layout, so each check on holders follows a layout
        // pass on a 320 x 480 box.
        layout(view);

        // The view type of a row is the hashCode of its template key, so the ad item at position 1
        // reports "ad".hashCode().
        assertEquals("ad".hashCode(), view.getAdapter().getItemViewType(1));
        assertEquals("Rain", text(view, 0));
        assertEquals("Ad: Tea", text(view, 1));

        list.appendItems(Collections.singletonList(item("news", "{\"title\":\"Sun\"}")));
        List<Integer> updated = new ArrayList<>();
        // The update listener is set after the append but before notifyItemChanged(1, "price"),
        // and it is expected to see only position 1.
        list.setItemUpdateListener((holder, position) -> updated.add(position));
        layout(view);
        list.notifyItemChanged(1, "price");
        layout(view);

        assertEquals("Sun", text(view, 2));
        assertEquals(Arrays.asList(1), updated);
        assertEquals(4, attached.size()); // the first bind of position 0, then the three rows' attaches

        // A second render keeps one spacing decoration.
        list.render();
        assertEquals(1, view.getItemDecorationCount());
    }

    @Test
    public void rowAttachAndDetachReachTheItemListener() throws Exception {
        RecyclerComponent list = new RecyclerComponent(context);
        list.addChild(new ComponentRenderer(context).createComponent(template("{\"templateKey\":\"news\"}")));
        list.setAttribute("layoutType", "list");
        list.setItems(new ArrayList<>(Collections.singletonList(item("news", "{}"))));
        List<String> seen = new ArrayList<>();
        list.setItemListener(new ComponentListener() {
            @Override
            public void onComponentAttached(Component component) {
                seen.add("attached");
            }

            @Override
            public void onComponentDetached(Component component) {
                seen.add("detached");
            }
        });
        list.render();
        RecyclerView view = (RecyclerView) list.getView();
        layout(view);
        // Removing the adapter detaches the single row, which is where the "detached" entry comes
        // from.
        view.setAdapter(null);

        // The first "attached" is the first bind of position 0, the second the row's attach.
        assertEquals(Arrays.asList("attached", "attached", "detached"), seen);
    }

    private static TemplateRegistry.ComponentTemplate template(String attributes) throws Exception {
        // Builds a "text" template from the given attributes JSON, with null as the third
        // argument.
        return new TemplateRegistry.ComponentTemplate("text", new JSONObject(attributes), null);
    }

    private static ListItem item(String key, String content) throws Exception {
        return new ListItem(key, new JSONObject(content));
    }

    /**
     * Measures exactly 320 x 480 and lays the view out at the origin, so that visible rows get
     * view holders.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
    }

    private static String text(RecyclerView view, int position) {
        // The row's itemView is the Text component's TextView. A position that has not been laid
        // out has no holder and would throw here.
        return ((TextView) view.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
