// Stand-in for me.toptas.fancyshowcase.listener.DismissListener (the FancyShowCaseView library).
package me.toptas.fancyshowcase.listener

interface DismissListener {
    fun onDismiss(id: String?)
    fun onSkipped(id: String?)
}
