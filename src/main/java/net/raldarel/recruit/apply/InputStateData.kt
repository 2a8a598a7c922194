package net.raldarel.recruit.apply

/** 入力項目ごとの状態データ */
data class InputStateData(val isRequiredInput: Boolean = false,
                          var existCharacter: Boolean = false,
                          var existError: Boolean = false)
