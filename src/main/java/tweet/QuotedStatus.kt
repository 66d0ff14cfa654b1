package tweet

import androidx.annotation.Keep

/** The tweet a quote tweet quotes; the app only checks that it is there. */
@Keep
class QuotedStatus
