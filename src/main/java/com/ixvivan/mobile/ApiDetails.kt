package com.ixvivan.mobile

// parsed from JSON, so property names need to match the keys
class ApiDetails(val token: String, val uri: String, val groupId: String)
