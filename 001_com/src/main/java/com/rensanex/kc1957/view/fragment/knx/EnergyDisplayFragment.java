/*
 * Charts the stored history of one energy point that is passed in the fragment arguments. Points
 * with unit code "6" or "7" get a bar chart of consumption per month, day or hour of the current
 * period, with a total. The three date tabs switch between these views. Every other unit gets a
 * 24-hour line chart of raw readings for today or for up to three days back, paged with the last
 * and next arrows through the shared currentDay field. All data is read from EnergyRecordManager,
 * keyed by the first dot-separated segment of the point's uid, a record-type flag (0 for the line
 * chart, 1 for the bars) and position.
 */
package com.rensanex.kc1957.view.fragment.knx;

import android.os.Bundle;
import android.view.View;

import com.base.logger.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.database.record.EnergyRecordManager;
import com.rensanex.kc1957.databinding.FragmentEnergyDisplayBinding;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.wind.me.xskinloader.SkinManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnergyDisplayFragment extends BaseNoModelFragment<FragmentEnergyDisplayBinding> {

    private static final String TAG = "EnergyDisplayFragment";
    /**
     * Point being charted, set once in initView from the "energyBean" argument. Its uid and unit
     * drive every query and the title.
     */
    private EnergyBean energyBean;
    /**
     * Forwarded unchanged to every EnergyRecordManager query together with the uid segment.
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int position = 0;
    /**
     * The pattern yields four dash-separated parts (year, month, day, hour), which is why every
     * caller splits on "-" and checks for length 4. In initBarChartData a local DecimalFormat
     * shadows this field, so there it is reached as this.df.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH");
    // 向前翻看的天数，最多3天
    private int currentDay = 0;


    @Override
    protected void initView() {
        // The month tab starts selected to match the initBarChart(0) call made below for energy
        // units.
        dataBinding.tvMonth.setSelected(true);
        dataBinding.tvDay.setSelected(false);
        dataBinding.tvHour.setSelected(false);

        // 长按标题清空所有能耗记录
        dataBinding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The chart on screen is not rebuilt here, so it keeps showing the previous data
                // until a tab or an arrow redraws it.
                EnergyRecordManager.getInstance().deleteAll();

                // Returning false leaves the long press unconsumed, so Android may still treat the
                // gesture as an ordinary click afterwards.
                return false;
            }
        });

        // Without arguments nothing is loaded or drawn.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any exception from reading the arguments or building a chart is printed and
            // swallowed. The fragment stays open with whatever was drawn up to that point.
            try {
                energyBean = bundle.getParcelable("energyBean");
                position = bundle.getInt("position");
                LogUtil.i(TAG, "initChartData: searchEnergy --uid-- " + energyBean.getUid() + " --position-- " + position);
                if (energyBean != null) {
                    dataBinding.tvTitle.setText(energyBean.getEnergyName() + "(" + getUnit(energyBean.getUnit()) + ")");
                    // Codes "6" and "7" are the Wh and kWh units in getUnit, and they are charted
                    // as consumption bars. Every other code is plotted as plain readings on the
                    // line chart.
                    if ("6".equals(energyBean.getUnit()) || "7".equals(energyBean.getUnit())) {
                        initBarChart(0);
                    } else {
                        initChart();
                    }
                }
                if (energyBean != null) {
                    System.out.println("-----EnergyDisplayFragment-------" + energyBean.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



    }


    /**
     * Shows the line chart in place of the bar chart and hides the date tabs and the total. It
     * styles the axes once and fills the chart with today's 24 hourly readings. Later day changes
     * go through refreshChart, which replaces only the data set and keeps this axis setup.
     */
    private void initChart() {
        dataBinding.tvUnit.setText(R.string.energy_unit_hour);
        LineChart lineChart = dataBinding.line;
        dataBinding.barLine.setVisibility(View.INVISIBLE);
        dataBinding.line.setVisibility(View.VISIBLE);
        dataBinding.llDateSelect.setVisibility(View.GONE);
        dataBinding.tvSum.setVisibility(View.INVISIBLE);
        // X轴标签
        List<String> xList = new ArrayList<>();
        // Labels run from "0" to "23". Entries sit at x = hour + 1 and StringAxisValueFormatter
        // subtracts 1, so x 1 shows "0" and x 24 shows "23".
        for (int i = 0; i < 24; i++) {
            xList.add(i + "");
        }

        LogUtil.i(TAG, "initChart: " + xList.size() + xList.toString());

        ValueFormatter formatter = new StringAxisValueFormatter(xList);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setDrawAxisLine(true);//X轴线
        xAxis.setDrawGridLines(true);//网格线
        xAxis.setLabelCount(xList.size());
        xAxis.setValueFormatter(formatter);


        // Values are read against the right axis. The left axis is hidden entirely.
        lineChart.getAxisRight().setEnabled(true);//Y轴--显示
        lineChart.getAxisLeft().setEnabled(false);//Y轴--隐藏

        lineChart.getAxisRight().setTextSize(15);//坐标刻度文字大小
        lineChart.getAxisRight().setTextColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//设置坐标刻度文字颜色值

        lineChart.getXAxis().enableGridDashedLine(5, 5, 0);
        lineChart.getAxisRight().setAxisLineColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//坐标线颜色
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setAxisLineColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//坐标线颜色

        lineChart.getLegend().setEnabled(false);//图例
        lineChart.getDescription().setEnabled(false);//右下方的描述

        lineChart.getXAxis().setTextSize(15);//坐标刻度文字大小
        lineChart.getXAxis().setTextColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//设置坐标刻度文字颜色值
        // 不允许手动缩放
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        // 不允许高亮
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);


        // 扩展下边距
        lineChart.setExtraBottomOffset(10);

        // Data
        List<Entry> entries1 = initChartData(0);


        /*样式*/
        LineDataSet lineDataSet1 = new LineDataSet(entries1, "");
        //平滑曲线，不画圆点
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Smoothed line without point markers. The same styling is repeated in refreshChart
        // because every refresh creates a new data set.
        lineDataSet1.setDrawCircles(false);
        int color = SkinManager.get().getColor(context, R.color.loading_color);
        lineDataSet1.setColor(color);
        lineDataSet1.setLineWidth(3);

        LineData lineData = new LineData(lineDataSet1);
        lineChart.setData(lineData);

        // Value text is turned off on each set so that 24 numbers are not drawn over the curve.
        List<ILineDataSet> sets = lineData.getDataSets();
        for (ILineDataSet iSet : sets) {

            LineDataSet set = (LineDataSet) iSet;
            set.setDrawValues(false);

        }

        /*刷新图表*/
        lineChart.invalidate();


    }

    /**
     * Builds 24 line entries for the day that lies currentDay days before today. The parameter
     * shadows the field of the same name. For each hour it queries type-0 records for that exact
     * year, month, day and hour, and entries are placed at x = hour + 1 to line up with the axis
     * formatter.
     */
    private List<Entry> initChartData(int currentDay) {
        // Only the part of the uid before the first dot is used as the query key. For example,
        // "12.3" queries "12", and a uid without a dot is used whole.
        String[] array = energyBean.getUid().split("\\.");
        int position = this.position;

        List<Entry> yList = new ArrayList<>();
        String day = "";
        String month = "";
        String year = "";
        String hour = "";
        for (int i = 0; i < 24; i++) {
            // The date is recomputed on every hour from TimeUtil.getOldDay with the field's
            // four-part pattern. Its hour part is discarded and replaced by the loop index.
            String oldDay = TimeUtil.getOldDay(currentDay, df);
            String date[] = oldDay.split("-");
            // If the string does not split into four parts, the previous pass's year, month, day
            // and hour are reused (empty strings on the first pass) and the shown date is left as
            // it was.
            if (date.length == 4) {
                year = date[0];
                month = date[1];
                day = date[2];
                hour = i + "";
                dataBinding.tvCurrentDate.setText(year + "/" + month + "/" + day);
            }
            // Pads single digits, for example 7 becomes "07", so the query hour has the same
            // two-digit form as the HH part of df.
            if (hour.length() == 1) {
                hour = "0" + hour;
            }

            // Type flag 0 selects the records plotted on the line chart. The bar chart queries
            // pass 1.
            List<EnergyRecordBean> energyRecordBeanList = EnergyRecordManager.getInstance().searchEnergy(array[0], 0, position, year, month, day, hour);

            // Exactly one match is plotted with its value. No match, or several matches for the
            // same hour, plots 0.
            if (energyRecordBeanList.size() == 1) {
                EnergyRecordBean energyRecordBean = energyRecordBeanList.get(0);
                yList.add(new Entry(i + 1, energyRecordBean.getValue()));

            } else {
                yList.add(new Entry(i + 1, 0));
            }

        }

        return yList;
    }

    /**
     * Redraws the line chart for currentDay days back, in the range 0 to 3, after an arrow tap. At
     * 0 only the last arrow is offered, at 3 only the next arrow, and in between both. Axis
     * settings from initChart stay in place, and only a newly styled data set replaces the old
     * one.
     */
    private void refreshChart(int currentDay) {
        if (currentDay == 0) {
            dataBinding.tvLast.setVisibility(View.VISIBLE);
            dataBinding.tvNext.setVisibility(View.INVISIBLE);
        } else if (currentDay == 3) {
            dataBinding.tvLast.setVisibility(View.INVISIBLE);
            dataBinding.tvNext.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvLast.setVisibility(View.VISIBLE);
            dataBinding.tvNext.setVisibility(View.VISIBLE);
        }

        LineChart lineChart = dataBinding.line;
        // Data
        List<Entry> entries1 = initChartData(currentDay);

        /*样式*/
        LineDataSet lineDataSet1 = new LineDataSet(entries1, "");
        //平滑曲线，不画圆点
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet1.setDrawCircles(false);

        int color = SkinManager.get().getColor(context, R.color.loading_color);
        lineDataSet1.setColor(color);
        lineDataSet1.setLineWidth(3);

        LineData lineData = new LineData(lineDataSet1);
        // setData swaps in the new data set, and the invalidate call below makes it appear.
        lineChart.setData(lineData);


        List<ILineDataSet> sets = lineData.getDataSets();
        for (ILineDataSet iSet : sets) {

            LineDataSet set = (LineDataSet) iSet;
            set.setDrawValues(false);

        }

        /*刷新图表*/
        lineChart.invalidate();

    }

    /**
     * 刷新表
     *
     * @param dateType 0，1，2，分别是月、天、时
     */
    private void initBarChart(int dateType) {
        // The date arrows only page the line chart, so they are hidden while bars are shown.
        dataBinding.tvLast.setVisibility(View.INVISIBLE);
        dataBinding.tvNext.setVisibility(View.INVISIBLE);
        BarChart lineChart = dataBinding.barLine;
        // The bar chart replaces the line chart, and the tabs row and the total become visible.
        dataBinding.barLine.setVisibility(View.VISIBLE);
        dataBinding.line.setVisibility(View.INVISIBLE);
        dataBinding.llDateSelect.setVisibility(View.VISIBLE);
        dataBinding.tvSum.setVisibility(View.VISIBLE);
        // X轴标签
        List<String> xList = new ArrayList<>();
        // Label lists are the 12 months "1" to "12", each day of the current month, or the hours
        // "0" to "23". The list's size sets how many bars initBarChartData builds.
        if (dateType == 0) {
            dataBinding.tvUnit.setText(R.string.energy_unit_month);
            for (int i = 1; i < 13; i++) {
                xList.add(i + "");
            }
        } else if (dateType == 1) {
            dataBinding.tvUnit.setText(R.string.energy_unit_day);
            int currentMonthLastDay = TimeUtil.getCurrentMonthLastDay();
            for (int i = 1; i <= currentMonthLastDay; i++) {
                xList.add(i + "");
            }
        } else {
            dataBinding.tvUnit.setText(R.string.energy_unit_hour);
            for (int i = 0; i < 24; i++) {
                xList.add(i + "");
            }
        }


        // 不允许手动缩放
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        // 不允许高亮
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);

        // Bars sit at x = 1 to n, and the formatter's minus one maps x to a label index. So month
        // bar 1 reads "1" and hour bar 1 reads "0".
        ValueFormatter formatter = new StringAxisValueFormatter(xList);
        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setDrawAxisLine(true);//X轴线
        xAxis.setDrawGridLines(true);//网格线
        xAxis.setLabelCount(xList.size());
        xAxis.setValueFormatter(formatter);


        lineChart.getAxisRight().setEnabled(true);//Y轴--显示
        lineChart.getAxisLeft().setEnabled(false);//Y轴--隐藏

        lineChart.getAxisRight().setTextSize(15);//坐标刻度文字大小
        lineChart.getAxisRight().setTextColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//设置坐标刻度文字颜色值

        lineChart.getXAxis().enableGridDashedLine(5, 5, 0);
        lineChart.getAxisRight().setAxisLineColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//坐标线颜色
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setAxisLineColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//坐标线颜色

        lineChart.getLegend().setEnabled(false);//图例
        lineChart.getDescription().setEnabled(false);//右下方的描述

        lineChart.getXAxis().setTextSize(15);//坐标刻度文字大小
        lineChart.getXAxis().setTextColor(SkinManager.get().getColor(context, R.color.ave_setting_text_color));//设置坐标刻度文字颜色值


        // 扩展下边距
        lineChart.setExtraBottomOffset(10);

        // Data
        List<BarEntry> entries1 = initBarChartData(dateType, xList.size());


        /*样式*/
        BarDataSet lineDataSet1 = new BarDataSet(entries1, "");
        int color = SkinManager.get().getColor(context, R.color.loading_color);


        lineDataSet1.setColor(color);
        lineDataSet1.setHighLightAlpha(100);
        BarData barData = new BarData();
        // Bars are half as wide as the one-unit spacing between x positions, which leaves a gap
        // between neighbours.
        barData.setBarWidth(0.5f);
        barData.addDataSet(lineDataSet1);

        // All of this configuration is reapplied on every tab switch, because the whole method
        // runs again with the new dateType.
        lineChart.setData(barData);

        List<IBarDataSet> sets = barData.getDataSets();
        for (IBarDataSet iSet : sets) {

            BarDataSet set = (BarDataSet) iSet;
            set.setDrawValues(false);

        }


        /*刷新图表*/
        lineChart.invalidate();

    }

    /**
     * 获取数据，并设置每天的值，柱状表的数量是月份，天数，24小时
     *
     * @param dateType 0，1，2，分别是月、天、时
     * @param listSize 数量
     * @return 数据
     */
    private List<BarEntry> initBarChartData(int dateType, int listSize) {
        // Local format for the total, so that 12.5 shows as "12.50". It shadows the date-format
        // field, which is reached as this.df below.
        DecimalFormat df = new DecimalFormat("0.00");

        /*得到对象的属性*/
        String[] array = energyBean.getUid().split("\\.");
        int position = this.position;

        List<BarEntry> yList = new ArrayList<>();
        // After each loop this becomes the sum of all bar heights, including heights that were
        // rewritten when a difference was spread over earlier bars.
        float sum = 0;

        if (dateType == 0) {
            // The total is reset to 0.00 first and replaced with the final sum once every month
            // has been computed.
            dataBinding.tvSum.setText(getString(R.string.sum) + df.format(0));
            List<Integer> monthList = new ArrayList<>();
            String month = "";
            String year = "";
            // Only the year of today's date is used. The month comes from the loop index,
            // zero-padded, so 3 becomes "03".
            String today = this.df.format(new Date());

            for (int i = 1; i <= listSize; i++) {
                String[] date = today.split("-");
                if (date.length == 4) {
                    year = date[0];
                    month = i + "";
                    if (month.length() == 1) {
                        month = "0" + month;
                    }

                }
                monthList.add(Integer.valueOf(month));
                // 统计表，主要是表示消耗的量
                List<EnergyRecordBean> maxList = EnergyRecordManager.getInstance().searchEnergyMonthMax(array[0], 1, position, year, month);
                List<EnergyRecordBean> minList = EnergyRecordManager.getInstance().searchEnergyMonthMin(array[0], 1, position, year, month);

                for (EnergyRecordBean max : maxList) {
                    LogUtil.i(TAG, "initBarChartData: \u5f53\u6708\u6700\u5927\u6570\u636e" + max.toString());
                }


                // A month's bar is the first record of the max query minus the first record of the
                // min query; for example, 150 and 120 give 30. If either query is empty, the month
                // shows 0.
                if (maxList.size() > 0 && minList.size() > 0) {
                    // When both queries return the same record, the month has no range of its own.
                    // The difference to the record before it is used instead.
                    if (maxList.get(0).getId().equals(minList.get(0).getId())) {
                        // The whole year's records are fetched here only to be logged.
                        List<EnergyRecordBean> day1Year = EnergyRecordManager.getInstance().searchEnergyYear(array[0], 1, position, year);
                        for (int j = 0; j < day1Year.size(); j++) {
                            LogUtil.i(TAG, "initBarChartData: \u5168\u90e8\u67e5\u8be2" + year + "\u5e74 " + i + "\u6708---" + day1Year.get(j).toString());
                        }
                        // 本月内只有一条数据，取这条之前的最后一条记录，按两者相隔的月数平均分摊消耗量
                        List<EnergyRecordBean> maxYearList = EnergyRecordManager.getInstance().searchEnergyYear2LastRecord(maxList.get(0).getId(), array[0], 1, position, year);
                        for (int j = 0; j < maxYearList.size(); j++) {
                            LogUtil.i(TAG, "initBarChartData:" + year + "\u5e74 " + i + "\u6708---" + maxYearList.get(j).toString());
                        }
                        if (maxYearList.size() > 0) {
                            String maxDate = maxList.get(0).getYear() + "-" + maxList.get(0).getMonth() + "-" + maxList.get(0).getDay() + " " + maxList.get(0).getHour();
                            String lastDate = maxYearList.get(0).getYear() + "-" + maxYearList.get(0).getMonth() + "-" + maxYearList.get(0).getDay() + " " + maxYearList.get(0).getHour();
                            // Whole months between the earlier record and this one, computed from
                            // strings built as "year-month-day hour".
                            int month1 = (int) TimeUtil.calDateDifferentMonth(lastDate, maxDate);
                            float v = maxList.get(0).getValue() - maxYearList.get(0).getValue();
                            // The per-month share is computed before the month1 > 0 check. It is
                            // only used when that check passes; otherwise the bar takes the full
                            // difference v.
                            float v1 = v / month1;
                            if (month1 > 0) {
                                // For May (i = 5) with the earlier record in February, month1 = 3
                                // and v = 30 give v1 = 10. The loop rewrites indexes 2 and 3
                                // (March and April) to 10, and May is appended with 10. At month1
                                // of 5 or more, every earlier bar of the year is rewritten.
                                // Rewritten bars take v1 in place of their own value instead of
                                // adding to it.
                                if (month1 >= i) {
                                    for (int j = 0; j < yList.size(); j++) {
                                        yList.get(j).setY(v1);
                                    }
                                } else {
                                    for (int j = i - month1; j < yList.size(); j++) {
                                        yList.get(j).setY(v1);
                                    }
                                }
                                yList.add(new BarEntry(i, v1));

                            } else {
                                // A gap of zero months or fewer puts the whole difference on this
                                // month.
                                yList.add(new BarEntry(i, v));
                            }

                        } else {
                            // No earlier record exists to subtract from, so the month shows 0.
                            yList.add(new BarEntry(i, 0));
                        }

                    } else {
                        float v = maxList.get(0).getValue() - minList.get(0).getValue();
                        yList.add(new BarEntry(i, v));
                    }
                } else {
                    yList.add(new BarEntry(i, 0));
                }

            }
            for (BarEntry barEntry : yList) {
                sum = sum + barEntry.getY();
            }
            dataBinding.tvSum.setText(getString(R.string.sum) + df.format(sum));

        } else if (dateType == 1) {
            dataBinding.tvSum.setText(getString(R.string.sum) + df.format(0));
            String day = "";
            String month = "";
            String year = "";
            String today = this.df.format(new Date());

            // One bar per day of today's month and year. Day numbers are zero-padded, so 3 becomes
            // "03".
            for (int i = 1; i <= listSize; i++) {
                String[] date = today.split("-");
                if (date.length == 4) {
                    day = i + "";
                    year = date[0];
                    month = date[1];
                    if (day.length() == 1) {
                        day = "0" + day;
                    }

                }
                List<EnergyRecordBean> maxList = EnergyRecordManager.getInstance().searchEnergyDayMax(array[0], 1, position, year, month, day);
                List<EnergyRecordBean> minList = EnergyRecordManager.getInstance().searchEnergyDayMin(array[0], 1, position, year, month, day);

                if (maxList.size() > 0 && minList.size() > 0) {
                    // Same rule as for months, but the earlier record comes from
                    // searchEnergyYearLastRecord and the gap is counted in days.
                    if (!maxList.get(0).getId().equals(minList.get(0).getId())) {
                        float v = maxList.get(0).getValue() - minList.get(0).getValue();
                        yList.add(new BarEntry(i, v));
                    } else {
                        List<EnergyRecordBean> maxYearList = EnergyRecordManager.getInstance().searchEnergyYearLastRecord(maxList.get(0).getId(), array[0], 1, position, year);
                        for (int j = 0; j < maxYearList.size(); j++) {
                            LogUtil.i(TAG, "initBarChartData: " + i + "\u5929---" + maxYearList.get(j).toString());
                        }
                        if (maxYearList.size() > 0) {
                            String maxDate = maxList.get(0).getYear() + "-" + maxList.get(0).getMonth() + "-" + maxList.get(0).getDay() + " " + maxList.get(0).getHour();
                            String lastDate = maxYearList.get(0).getYear() + "-" + maxYearList.get(0).getMonth() + "-" + maxYearList.get(0).getDay() + " " + maxYearList.get(0).getHour();
                            // Days between the two records' date strings. For example, day 10 with
                            // the earlier record on day 7 and v = 9 gives v1 = 3. Indexes 7 and 8
                            // (days 8 and 9) are rewritten to 3, and day 10 is appended with 3.
                            int month1 = (int) TimeUtil.calDateDifferentDay(lastDate, maxDate);
                            float v = maxList.get(0).getValue() - maxYearList.get(0).getValue();
                            float v1 = v / month1;
                            if (month1 > 0) {
                                // A gap that reaches back past day 1 rewrites every earlier bar of
                                // the month.
                                if (month1 >= i) {
                                    for (int j = 0; j < yList.size(); j++) {
                                        yList.get(j).setY(v1);
                                    }
                                } else {
                                    for (int j = i - month1; j < yList.size(); j++) {
                                        yList.get(j).setY(v1);
                                    }
                                }
                                yList.add(new BarEntry(i, v1));

                            } else {
                                yList.add(new BarEntry(i, v));
                            }

                        } else {
                            yList.add(new BarEntry(i, 0));
                        }

                    }
                } else {
                    yList.add(new BarEntry(i, 0));
                }

            }
            for (BarEntry barEntry : yList) {
                sum = sum + barEntry.getY();
            }
            dataBinding.tvSum.setText(getString(R.string.sum) + df.format(sum));

        } else {
            dataBinding.tvSum.setText(getString(R.string.sum) + df.format(0));
            String day = "";
            String month = "";
            String year = "";
            String hour = "";
            String today = this.df.format(new Date());
            // Hour bar i queries hour i - 1 of today, so bar 1 covers "00" and bar 24 covers "23".
            for (int i = 1; i <= listSize; i++) {
                String[] date = today.split("-");
                if (date.length == 4) {
                    year = date[0];
                    month = date[1];
                    day = date[2];
                    hour = (i - 1) + "";
                    if (hour.length() == 1) {
                        hour = "0" + hour;
                    }

                }

                List<EnergyRecordBean> energyRecordBeanList = EnergyRecordManager.getInstance().searchEnergy(array[0], 1, position, year, month, day, hour);
                // Unlike the line chart, any number of matches counts here. The first match is the
                // reading used.
                if (energyRecordBeanList.size() > 0) {
                    // 该条记录之前的最后一条记录，用来计算两条数据之间的时间间隔
                    List<EnergyRecordBean> maxYearList = EnergyRecordManager.getInstance().searchEnergyYearLastRecord(energyRecordBeanList.get(0).getId(), array[0], 1, position, year);
                    for (int j = 0; j < maxYearList.size(); j++) {
                        LogUtil.i(TAG, "initBarChartData: " + i + "\u65f6---" + maxYearList.get(j).toString());
                    }
                    if (maxYearList.size() > 0 ) {
                        // 花费的时间以及平均时间
                        String maxDate = energyRecordBeanList.get(0).getYear() + "-" + energyRecordBeanList.get(0).getMonth() + "-" + energyRecordBeanList.get(0).getDay() + " " + energyRecordBeanList.get(0).getHour();
                        String lastDate = maxYearList.get(0).getYear() + "-" + maxYearList.get(0).getMonth() + "-" + maxYearList.get(0).getDay() + " " + maxYearList.get(0).getHour();
                        // Hours between the earlier record and this hour's first record. For
                        // example, readings 6 apart over 3 hours put 2 on this hour and on the two
                        // bars before it.
                        int hour1 = (int) TimeUtil.calDateDifferent(lastDate, maxDate);
                        float v = energyRecordBeanList.get(0).getValue() - maxYearList.get(0).getValue();
                        // 单次的数值
                        float v1 = v / hour1;
                        if (hour1 > 0) {
                            // If the gap reaches back past midnight, every earlier bar of today is
                            // rewritten with the per-hour share.
                            if (hour1 >= i) {
                                for (int j = 0; j < yList.size(); j++) {
                                    yList.get(j).setY(v1);
                                }
                            } else {
                                for (int j = i - hour1; j < yList.size(); j++) {
                                    yList.get(j).setY(v1);
                                }
                            }

                            yList.add(new BarEntry(i, v1));
                        } else {
                            // A zero or negative gap puts the full difference on this hour.
                            yList.add(new BarEntry(i, v));
                        }


                    } else {
                        if (energyRecordBeanList.size() == 2) {
                            // With no earlier record but exactly two in this hour, the bar is
                            // their difference, fraction kept.
                            float v1 = energyRecordBeanList.get(1).getValue() - energyRecordBeanList.get(0).getValue();
                            yList.add(new BarEntry(i, v1));
                        } else {
                            // With no earlier record and not exactly two readings in this hour,
                            // the bar is 0.
                            yList.add(new BarEntry(i, 0));
                        }

                    }
                } else {
                    yList.add(new BarEntry(i, 0));
                }

            }
            for (BarEntry barEntry : yList) {
                sum = sum + barEntry.getY();
            }
            dataBinding.tvSum.setText(getString(R.string.sum) + df.format(sum));
        }
        // The returned entries are the same objects whose heights were rewritten above, so the
        // chart shows the spread values.
        return yList;


    }

    /**
     * Maps the point's unit code to the suffix shown in the title. "1" to "7" give A, mV, V, W,
     * kW, Wh and kWh. Any other code, "0" included, falls to default and gives "mA". A null code
     * throws from the string switch, and that exception is caught by initView's try block.
     */
    private String getUnit(String unit) {
        switch (unit) {
            default:
                return "mA";
            case "1":
                return "A";
            case "2":
                return "mV";
            case "3":
                return "V";
            case "4":
                return "W";
            case "5":
                return "kW";
            case "6":
                return "Wh";
            case "7":
                return "kWh";
        }
    }

    @Override
    protected void initData() {
        // Binds this fragment as the layout's model variable.
        dataBinding.setModel(this);
    }

    @Override
    protected int onCreate() {
        // Supplies the fragment_energy_display layout id to the base class.
        return R.layout.fragment_energy_display;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Date tabs mark themselves selected and rebuild the bar chart for months (0), days (1) or
        // hours (2). The arrows move currentDay one day back or forward within 0 to 3 and redraw
        // the line chart. Taps past either end do nothing.
        switch (view.getId()) {
            case R.id.tv_day:
                dataBinding.tvMonth.setSelected(false);
                dataBinding.tvDay.setSelected(true);
                dataBinding.tvHour.setSelected(false);
                initBarChart(1);
                break;
            case R.id.tv_hour:
                dataBinding.tvMonth.setSelected(false);
                dataBinding.tvDay.setSelected(false);
                dataBinding.tvHour.setSelected(true);
                initBarChart(2);
                break;
            case R.id.tv_last:
                if (currentDay < 3) {
                    currentDay++;
                    refreshChart(currentDay);
                }
                break;
            case R.id.tv_month:
                dataBinding.tvMonth.setSelected(true);
                dataBinding.tvDay.setSelected(false);
                dataBinding.tvHour.setSelected(false);
                initBarChart(0);
                break;
            case R.id.tv_next:
                if (currentDay > 0) {
                    currentDay--;
                    refreshChart(currentDay);
                }
                break;

        }
    }

    /**
     * Turns an x value into a label from the given list. The value is shifted by one because every
     * chart here places its first entry at x = 1.
     */
    public class StringAxisValueFormatter extends ValueFormatter {
        //x轴标签
        private List<String> mTimeList;

        public StringAxisValueFormatter(List<String> date) {
            this.mTimeList = date;
        }

        @Override
        public String getAxisLabel(float v, AxisBase axis) {
            LogUtil.i(TAG, "getAxisLabel: v" + v);
            // For example, x 1.0 gives index 0. An x of 0, or one past the end of the list,
            // returns an empty label. A fractional x is truncated by the int cast, so 2.7 reads
            // index 1.
            v = v - 1;
            if (v < 0 || v > mTimeList.size() - 1) {
                return "";
            }
            return mTimeList.get((int) v);
        }
    }
}
