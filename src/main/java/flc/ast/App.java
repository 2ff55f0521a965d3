/*
 * At process start, initialises the utility library with this Application and installs EpEditor2
 * as VideoEditorHolder.editor for every screen.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.epeditor.EpEditor2;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        VideoEditorHolder.editor = new EpEditor2();
    }
}
