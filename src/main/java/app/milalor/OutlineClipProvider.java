package app.milalor;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineClipProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        // throw null raises a NullPointerException; a null outline returns with nothing set.
        if (outline != null) {
            throw null;
        }
    }

}
