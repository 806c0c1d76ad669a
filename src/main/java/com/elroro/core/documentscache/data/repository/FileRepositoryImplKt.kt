package com.elroro.core.documentscache.data.repository
