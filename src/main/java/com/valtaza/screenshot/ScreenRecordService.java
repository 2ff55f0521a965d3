/*
 * A concrete recording service with all behaviour inherited from BaseScreenRecordService.
 */
package com.valtaza.screenshot;

public class ScreenRecordService extends BaseScreenRecordService {
}
