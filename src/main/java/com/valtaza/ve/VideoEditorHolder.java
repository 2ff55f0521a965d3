/*
 * Plain static field that stays null until App.onCreate assigns EpEditor2.
 */
package com.valtaza.ve;

import com.valtaza.ve.core.VideoEditorCore;

/** The one video editor the screens use; the Application sets it. */
public class VideoEditorHolder {
    public static VideoEditorCore editor;
}
