package app.milalor;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineClipProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        // Clips to the view's bounds; a null outline returns with nothing set.
        if (outline != null) {
            outline.setRect(0, 0, view.getWidth(), view.getHeight());
        }
    }

}
