package app.dialog

/** The progress dialog under this package's name: the same holder as [dialogs.ProgressDialogHolder]. */
typealias ProgressDialogHolder = dialogs.ProgressDialogHolder
