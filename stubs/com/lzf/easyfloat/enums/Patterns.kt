// Stand-in for com.lzf.easyfloat.enums (the EasyFloat library): where a float is shown and where it
// settles after a drag; only the values the app uses.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY }

enum class SidePattern { RESULT_TOP }
