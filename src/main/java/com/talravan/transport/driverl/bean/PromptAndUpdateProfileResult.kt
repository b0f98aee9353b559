/*
 * Response with a popup state and a status code, both 0 by default.
 */
package com.talravan.transport.driverl.bean

class PromptAndUpdateProfileResult {
    //	提示弹窗状态
    var isPopup = 0
    // 状态编码
    var statusCode = 0
}
