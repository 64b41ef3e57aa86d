/*
 * Shows today's weather and a check-in calendar on one screen. On start it either goes through the
 * location permission flow to find a city code or requests a fixed code directly; the presenter
 * then calls back getCityWeatherFor7DaySuccess and getCityAirQualitySuccess, which fill the
 * weather views. Check-ins are records in the clock DAO, keyed by date strings; showCalendar reads
 * them all into the shared map and marks them on the calendar. The text of tvClock doubles as
 * state: "立刻打卡" makes a tap on clClock record the last tapped calendar date, and any other text
 * makes it record today.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lgzkmxy.suyu.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.util.PermissionHelper;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.FraMainThreeBinding;
import com.ixrotra.tool23.entitys.ClockEntity;
import com.ixrotra.tool23.entitys.HeF7DayDTO;
import com.ixrotra.tool23.entitys.HeFAirQualityNowDTO;
import com.ixrotra.tool23.entitys.WeatherCityEntity;
import com.ixrotra.tool23.ui.mime.main.weather.ThreeMainPresenter;
import com.ixrotra.tool23.ui.mime.main.weather.WeatherPresenter;
import com.ixrotra.tool23.ui.mime.main.weather.WeatherView;
import com.ixrotra.tool23.utils.GPSUtils;
import com.ixrotra.tool23.utils.VTBStringUtils;
import com.ixrotra.tool23.utils.VTBTimeUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//天气
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, WeatherPresenter> implements WeatherView {
    /**
     * Scheme marks keyed by each Calendar's string form; it is never cleared, so entries build up
     * across showCalendar calls and a repeated date just overwrites its own entry.
     */
    Map<String, Calendar> map;
    /**
     * String form of the last calendar day the user tapped; it is inserted as a record when
     * clClock is tapped while tvClock reads "立刻打卡".
     */
    String ReplacementCardTime;
    boolean isClock, isClocked;
    private int year, month;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar date) {

            }

            @Override
            public void onCalendarSelect(Calendar date, boolean isClick) {
                // The header follows every selection change, but the check-in state below only
                // changes when isClick is true.
                binding.tvClockTime.setText(date.getYear() + "年" + date.getMonth() + "月");

                if (isClick) {
                    // showClock is checked with the same string that is stored in
                    // ReplacementCardTime, so the exists check and a later insert use one key
                    // format.
                    showClock(String.valueOf(date));
                    //补卡操作
                    ReplacementCardTime = String.valueOf(date);
                    //传递年月值
                    year = date.getYear();
                    month = date.getMonth();
                }

            }
        });
    }

    @Override
    public void initView() {
        createPresenter(new ThreeMainPresenter(this));
        binding.tv01.setText(VTBTimeUtils.getCurrentDateOnPattern("MM-dd") + "  " + VTBTimeUtils.formatDate(VTBTimeUtils.getCurrentTime()));
        binding.tvClockTime.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy年MM月"));
        //自定义日历
        map = new HashMap<>();
        // With location permission already held, the permission flow still runs through
        // getWeather; without it, the fixed code is requested and no prompt is shown here.
        if (PermissionHelper.checkPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getWeather();
        } else {
            request("101010100");
        }

        checkTodayClock();
        AdManager.getInstance().loadAd(getActivity(), binding.container);
    }

    //判断今日是否打卡
    private void checkTodayClock() {
        // The returned string serves as today's record key and is compared against the clock
        // table.
        String RequestClockTime = VTBTimeUtils.saveCurrentDateToDatabase();
        if (!DatabaseManager.getInstance(mContext).getClockDao().exists(RequestClockTime)) {
            // Both branches set the same green background; only the label and isClocked differ,
            // and neither label is "立刻打卡", so a tap at this point goes to handleClock.
            binding.clClock.setBackgroundResource(R.drawable.shape_green_r8);
            binding.tvClock.setText("今日打卡");
            isClocked = false;
        } else {
            binding.clClock.setBackgroundResource(R.drawable.shape_green_r8);
            binding.tvClock.setText("已打卡");
            isClocked = true;
        }
    }

    private void getWeather() {
        PermissionHelper.requestPermissions(this, true, true, "", "当前功能需要使用定位权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted) {
                //是否全部授权,所有权限授权才会是true
                if (isAllGranted) {
                    //有权限
                    String[] msg = GPSUtils.getInstance(mContext).getProvince();
                    // The location array must have at least four entries: index 0 is passed on as
                    // longitude, index 1 as latitude and index 3 as the city name shown in tv02.
                    if (msg != null && msg.length >= 4) {
                        binding.tv02.setText(msg[3]);
                        getCity(msg[0], msg[1], msg[3]);
                    } else {
                        ToastUtil.show("无法获取省份信息");
                    }
                } else {
                    // On denial the system location settings screen is opened with request code
                    // 0x0A, and no weather request is made.
                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivityForResult(mIntent, 0x0A);
                    ToastUtil.show("请授予位置权限以获取本地天气信息");
                }
            }

        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void getCity(final String lon, final String lat, final String city) {
        // Zero matches ends with a toast and no request. One match gives the code directly.
        // Several matches trigger a second query with the name minus its last character plus the
        // full name, and if that still isn't exactly one row, the nearest-coordinate scan decides.
        List<WeatherCityEntity> cs = DatabaseManager.getInstance(mContext).getWeatherCityDao().query(city);
        String cityId;
        if (cs.size() != 0) {
            if (cs.size() == 1) {
                cityId = cs.get(0).getCode();
            } else {
                cs = DatabaseManager.getInstance(mContext).getWeatherCityDao().query(city.substring(0, city.length() - 1), city);
                if (cs.size() != 1) {
                    cityId = getNowCityId(lon, lat, 0);
                } else {
                    cityId = cs.get(0).getCode();
                }
            }
            // When getNowCityId is given empty coordinates it returns an empty string, and that is
            // passed to request unchanged.
            request(cityId);
        } else {
            ToastUtil.show("无法获取城市天气信息，请重试");
        }
    }

    /**
     * Picks the bundled city-list row closest to the given coordinates. Model 0 returns that row's
     * first field, model 1 the field just before "CN,China", and any other model the whole row. An
     * empty longitude or latitude returns "", and an IOException returns whatever row had matched
     * so far, possibly null.
     */
    private String getNowCityId(String longitude, String latitude, int model) {
        if (longitude != null && longitude.length() >= 1 && latitude != null && latitude.length() >= 1) {
            //最接近的信息
            String lineThis = null;
            try (InputStreamReader inputReader = new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv"));
                 BufferedReader bufReader = new BufferedReader(inputReader)) {
                String lineTxt = null;
                //跳过第一行
                bufReader.readLine();
                //最接近的经纬值
                double corrL = 1, corrB = 1;
                // The scan stops at the first row that has neither "Asia/Shanghai" nor ",," after
                // position 0, so rows after it are never considered.
                while ((lineTxt = bufReader.readLine()) != null) {
                    //市地区或县级市(排除行政级)
                    int j = lineTxt.indexOf("Asia/Shanghai");
                    //县级市(排除行政级)
                    if (j <= 0) {
                        //市地区(排除行政级)
                        j = lineTxt.indexOf(",,");
                        //行政级 结束
                        if (j <= 0) break;
                        // After ",," the longitude is taken as the field after the next comma, the
                        // same as when starting from the time-zone marker.
                        j += 2;
                    }
                    //经度
                    int kva = lineTxt.indexOf(",", j) + 1;
                    int kv = lineTxt.indexOf(",", kva);
                    //纬度
                    int kvb = kv + 1;
                    int latEnd = lineTxt.indexOf(",", kvb);
                    // When latitude is the last field there is no trailing comma, so it runs to
                    // the end of the line.
                    if (latEnd <= 0) latEnd = lineTxt.length();
                    String lonThis = lineTxt.substring(kva, kv);
                    String latThis = lineTxt.substring(kvb, latEnd);
                    double lon = Double.valueOf(lonThis);
                    double lat = Double.valueOf(latThis);
                    double lonI = Double.valueOf(longitude);
                    double latI = Double.valueOf(latitude);
                    //若输入经度无偏差
                    if (Math.abs(lonI - lon) < corrL || Math.abs(latI - lat) < corrB) {
                        //并且总偏差更小
                        if ((Math.abs(lonI - lon) + Math.abs(latI - lat)) < ((corrL + corrB))) {
                            //设定为最接近的经度、纬度
                            corrL = Math.abs(lonI - lon);
                            corrB = Math.abs(latI - lat);
                            lineThis = lineTxt;
                        }
                    }
                }
                // ln only feeds the log line below; the method returns lineThis.
                String ln = "";
                switch (model) {
                    case 0:
                        if (lineThis == null || lineThis.length() <= 0) {
                            return "101250107";
                        }
                        // The first comma-separated field of the chosen row is returned as the
                        // city code.
                        lineThis = lineThis.substring(0, lineThis.indexOf(","));
                        ln += lineThis;
                        break;
                    case 1:
                        if (lineThis == null || lineThis.length() <= 0) {
                            return "北京";
                        }
                        // Cuts the row just before "CN,China" and keeps the last field before it.
                        lineThis = lineThis.substring(0, lineThis.indexOf("CN,China") - 1);
                        Log.i("lineThis:", lineThis);
                        lineThis = lineThis.substring(lineThis.lastIndexOf(",") + 1);
                        ln += lineThis;
                        break;
                    default:
                        return lineThis;
                }
                Log.i("查询到:", ln);
                return lineThis;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return lineThis;
        }
        return "";
    }

    private void request(String id) {
        presenter.getCityWeatherFor7Day(mContext, id);
        // The Handler binds to the calling thread's looper, and the air-quality request is sent
        // 1500 ms after the forecast request whether or not the forecast has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getCityAirQuality(mContext, id);
            }
        }, 1500);
    }

    @Override
    public void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> data) {
        // Only the first day of the forecast is shown, so the list must hold at least one entry.
        showWeather(data.get(0));
    }

    private void showWeather(HeF7DayDTO data) {
        if (data != null) {
            binding.ivWeatherTop.setImageResource(VTBStringUtils.getIcon(data.getIconDay(), 1));
            binding.maxTemp.setText(data.getTempMax());
            binding.minTemp.setText("/" + data.getTempMin() + "°");
            binding.icFx.setText(data.getWindDirDay());
            binding.tvWeather.setText(data.getTextDay());
            // uvIndex must be numeric, or Integer.valueOf throws. For example "6" falls in 5–7 and
            // shows "中等", while a negative value matches no branch and leaves the previous text.
            int uv = Integer.valueOf(data.getUvIndex());
            if (uv >= 0 && uv <= 4) {
                binding.icZwx.setText("弱");
            } else if (uv >= 5 && uv <= 7) {
                binding.icZwx.setText("中等");
            } else if (uv >= 8) {
                binding.icZwx.setText("强");
            }
            binding.icFl.setText(data.getWindScaleDay());

        }
    }

    @Override
    public void getCityAirQualitySuccess(HeFAirQualityNowDTO data) {
        if (data != null) {
            // Levels 1 to 6 map to the six labels; any other level leaves icKq unchanged.
            int level = Integer.valueOf(data.getLevel());
            if (level == 1) {
                binding.icKq.setText("优");
            } else if (level == 2) {
                binding.icKq.setText("良");
            } else if (level == 3) {
                binding.icKq.setText("轻度污染");
            } else if (level == 4) {
                binding.icKq.setText("中度污染");
            } else if (level == 5) {
                binding.icKq.setText("重度污染");
            } else if (level == 6) {
                binding.icKq.setText("严重污染");
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.clClock://判断当日日是否补卡，将时间保存到数据库
                // "立刻打卡" is set only by showClock, for a tapped date that has no record, so this
                // branch always stores that tapped date rather than today.
                if (binding.tvClock.getText().equals("立刻打卡")){
                    ClockEntity entity = new ClockEntity(ReplacementCardTime);
                    DatabaseManager.getInstance(mContext).getClockDao().insert(entity);
                    binding.clClock.setBackgroundResource(R.drawable.shape_green_r8);
                    binding.tvClock.setText("已打卡");
                    ToastUtil.show("打卡成功");
                    showCalendar();
                }else {
                    handleClock();
                }
                break;
            case R.id.ivLeft:
                //上一个月
                binding.calendarView.scrollToPre();
                break;
            case R.id.ivRight:
                //下一个月
                binding.calendarView.scrollToNext();
                break;
            case R.id.tvAllClockMonth:
                //全部月份打卡
                if(binding.calendarView.isYearSelectLayoutVisible()){
                    showUnClockAll();
                }else {
                    showClockAll();
                }

                break;
            case R.id.tv_02:
                //定位
                getWeather();
                break;
            default:
                break;
        }
    }

    private void handleClock() {
        //处理当日点击操作（无数据时可以点击），作为当天日期保存数据库
        String RequestClockTime = VTBTimeUtils.saveCurrentDateToDatabase();
        // A second tap on the same day finds today's key and only shows a toast, so each day gets
        // at most one record through this path.
        if (!DatabaseManager.getInstance(mContext).getClockDao().exists(RequestClockTime)) {
            ClockEntity entity = new ClockEntity(RequestClockTime);
            DatabaseManager.getInstance(mContext).getClockDao().insert(entity);
            binding.clClock.setBackgroundResource(R.drawable.shape_green_r8);
            binding.tvClock.setText("已打卡");
            ToastUtil.show("打卡成功");

            showCalendar();
        } else {
            ToastUtil.show("今天已打卡");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the calendar marks from the database each time the fragment resumes.
        showCalendar();
        //展示广告
        AdManager.getInstance().showAd(getActivity(), AdPosition.THREE_MAIN);
    }

    public void showCalendar() {
        List<ClockEntity> models = DatabaseManager.getInstance(mContext).getClockDao().findAll();
        for (ClockEntity model : models) {
            String time = model.getTime();
            // Each stored time is read as a four-digit year, then a two-digit month and a
            // two-digit day, so a string shorter than eight characters would throw here.
            int i = Integer.parseInt(time.substring(0, 4));
            int j = Integer.parseInt(time.substring(4, 6));
            int k = Integer.parseInt(time.substring(6, 8));

            // The colour is an opaque ARGB value. One Calendar is built for the key and an
            // identical one for the value.
            map.put(getSchemeCalendar(i, j, k, 0xFF5A8B1C).toString(),
                    getSchemeCalendar(i, j, k, 0xFF5A8B1C));
        }
        binding.calendarView.setSchemeDate(map);
    }

    public void showClock(String data) {
        // The match needs the same string format as the stored records.
        if (DatabaseManager.getInstance(mContext).getClockDao().exists(data)) {
            binding.clClock.setBackgroundResource(R.drawable.shape_green_r8);
            binding.tvClock.setText("已打卡");
        } else {
            // The orange background and "立刻打卡" label arm clClock to record this date on the next
            // tap.
            binding.clClock.setBackgroundResource(R.drawable.shape_org_r8);
            binding.tvClock.setText("立刻打卡");
        }

    }

    public void showClockAll() {
        //当前月的全部打卡
        binding.clWeather.setVisibility(View.GONE);
        binding.ivLeft.setVisibility(View.GONE);
        binding.tvClockTime.setVisibility(View.GONE);
        binding.ivRight.setVisibility(View.GONE);
        binding.tvClock.setVisibility(View.GONE);

        // The header text keeps its value while hidden. Its first four characters are the year in
        // both formats written to it ("yyyy年MM月" and year + "年").
        String data = binding.tvClockTime.getText().toString();
        int i = Integer.parseInt(data.substring(0, 4));
        binding.calendarView.showYearSelectLayout(i);
    }
    public void showUnClockAll() {
        binding.clWeather.setVisibility(View.VISIBLE);
        binding.ivLeft.setVisibility(View.VISIBLE);
        binding.tvClockTime.setVisibility(View.VISIBLE);
        binding.ivRight.setVisibility(View.VISIBLE);
        binding.tvClock.setVisibility(View.VISIBLE);
        binding.calendarView.closeYearSelectLayout();
        // The header is reset to the current month, whichever month the calendar was on before.
        binding.tvClockTime.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy年MM月"));
    }

    /**
     * i, j and k are year, month and day; the result is a marker Calendar that carries only these
     * and the colour.
     */
    private Calendar getSchemeCalendar(int i, int j, int k, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(i);
        calendar.setMonth(j);
        calendar.setDay(k);
        calendar.setSchemeColor(color);
        return calendar;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void hideLoading() {
        this.hideLoadingDialog();
    }

}
