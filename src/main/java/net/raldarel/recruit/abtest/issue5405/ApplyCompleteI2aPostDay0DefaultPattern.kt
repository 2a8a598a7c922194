package net.raldarel.recruit.abtest.issue5405

/**
 * i2a 勤務地2、投稿日0
 */
class ApplyCompleteI2aPostDay0DefaultPattern : ApplyCompleteI2aPostDay0Strategy
