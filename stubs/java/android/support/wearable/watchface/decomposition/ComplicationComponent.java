// Stand-in for the Wear OS watch-face support library's ComplicationComponent (not on Maven Central).
// Only the member the app's shared comparator calls: a(), the component's drawing order.
package android.support.wearable.watchface.decomposition;

public class ComplicationComponent {
   private final int zOrder;

   public ComplicationComponent(int zOrder) {
      this.zOrder = zOrder;
   }

   public int a() {
      return zOrder;
   }
}
