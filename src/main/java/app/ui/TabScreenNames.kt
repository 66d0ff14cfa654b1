package app.ui

import app.mainscreen.MainFragment
import app.store.TabsFile

// The tab cards and the tab switch read these under the names below.
internal val MainFragment._binding: Any? get() = if (view != null) binding else null
/**
 * ctx and isPrivate are plain aliases of context and isIncognito.
 */
internal val TabsAdapter.ctx get() = context
internal val TabsFile.isPrivate get() = isIncognito
