package net.raldarel.recruit.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivityを継承したアクティビティ基底クラス
 */
public abstract class TwnCompatActivity extends AppCompatActivity  {
}
