package com.belvalor.android.utils

import com.google.gson.reflect.TypeToken

/** The type of the saved cities dictionary, for Gson. */
class SavedCitiesTypeToken : TypeToken<Map<String, String>>()
