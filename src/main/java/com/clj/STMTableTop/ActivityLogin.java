/*
 * Gate screen that builds a password from the current day, month and year and opens
 * DashboardActivity when the typed text matches it exactly. init computes the password once, when
 * the activity is created, and binds the button. Each button click compares the input with that
 * stored value.
 */
package com.clj.STMTableTop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityLogin extends AppCompatActivity implements View.OnClickListener {

    Button btnPassword;
    EditText etPassword;
    /**
     * Computed once in init; a session left open past midnight still expects the previous day's
     * value.
     */
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        init();

    }

    private void init() {
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String dateobj = df.format(new Date());
        // Splitting "dd-MM-yyyy" on '-' yields day, month and year in indices 0, 1 and 2.
        String[] separated = dateobj.split("-");

        String s = String.valueOf(separated[2]);
        // Keeps the last two characters of the four-digit year.
        String two_digit_year = s.substring(2);

        String month = String.valueOf(separated[1]);
        // Dropping the first character keeps only the last digit of the two-digit month and,
        // below, of the day.
        String one_digit_month = month.substring(1);

        String day = String.valueOf(separated[0]);
        String one_digit_day = day.substring(1);

        int one_digit_month_int = Integer.parseInt(one_digit_month);
        int sum = 0;

        // The parsed value is a single digit, so the loop sets sum to that digit in its first pass
        // and stops; for 0 it never runs and sum stays 0.
        for (int i = 0; i < one_digit_month_int; i++) {
            int rem;
            if (one_digit_month_int != 0) {
                rem = one_digit_month_int % 10;
                sum = sum + rem;
                one_digit_month_int = one_digit_month_int / 10;
            }
        }

        // For example, last month digit 2, last day digit 5 and two-digit year 23 give sum 2 and
        // rslt 5 + 2 + 23 = 30, so the password becomes tap232530.
        int rslt = Integer.parseInt(one_digit_day) + sum + Integer.parseInt(two_digit_year);
        password = "tap" + two_digit_year + one_digit_month + one_digit_day + rslt;
        btnPassword = findViewById(R.id.btnPassword);
        etPassword = findViewById(R.id.etPassword);
        btnPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPassword:
                doPassword();
                break;
        }
    }

    private void doPassword() {
        // The comparison is exact and case-sensitive, with no trimming of the input.
        if (password.equals(etPassword.getText().toString())) {
            Intent mainIntent = new Intent(ActivityLogin.this, DashboardActivity.class);
            startActivity(mainIntent);
            // Finishing removes the login screen, so going back from the dashboard does not return
            // to it.
            finish();
        } else {
            Toast.makeText(ActivityLogin.this, "invalid Password", Toast.LENGTH_SHORT).show();
        }
    }
}
